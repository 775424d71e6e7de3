/*
 * Uses the same header as ClientEntity but an untyped payload, so any object can be placed in the
 * data part.
 */
package com.veldalix.joyofo.utils.helian;

public class ClientEntity2 {

    private ClientEntity.Header header;

    private Object data;

    public ClientEntity.Header getHeader() {
        return header;
    }

    public Object getUserData() {
        return data;
    }

    public void setHeader(ClientEntity.Header header) {
        this.header = header;
    }

    public void setUserData(Object data) {
        this.data = data;
    }
}
