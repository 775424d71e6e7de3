/*
 * Carries an address id, with province, city and area from the four-argument constructor, while
 * name, otherInfo and phone come only through their setters. The one-argument constructor leaves
 * every String field null until set, so receivers should not assume any text field is present.
 */
package com.veldalix.joyofo.model.eventbusmsg;

public class AddressMsg {

    public int address_id;

    public String getName() {
        return name;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public String getPhone() {
        return phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    private String province;
    private String city;
    private String area;

    private String name;
    private String otherInfo;
    private String phone;

    public AddressMsg(int address_id,String province,String city,String area){
        this.address_id = address_id;
        this.province = province;
        this.city = city;
        this.area = area;
    }

    public AddressMsg(int address_id){
        this.address_id = address_id;
    }
}
