/*
 * Adds one int field, print_num, to NormalResult, exposed through a plain getter and setter.
 */
package com.veldalix.joyofo.model;

public class PrintEntity extends NormalResult{
    /****
     * 用户打印
     *  Print_num
     */


    private int print_num;

    public int getPrint_num() {
        return print_num;
    }

    public void setPrint_num(int print_num) {
        this.print_num = print_num;
    }
}
