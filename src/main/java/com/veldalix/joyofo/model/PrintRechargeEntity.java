/*
 * Answer of the print price request: besides the code and msg of NormalResult it carries one
 * print_item with a display name and a price. The field names follow the JSON keys, so renaming a
 * field stops that value from being read.
 */
package com.veldalix.joyofo.model;

public class PrintRechargeEntity extends NormalResult {

    private PrintItemDTO print_item;

    public PrintItemDTO getPrint_item() {
        return print_item;
    }

    public void setPrint_item(PrintItemDTO print_item) {
        this.print_item = print_item;
    }

    public static class PrintItemDTO {
        /**
         * A double, so a fractional price such as 2.5 keeps its decimals.
         */
        private double price;
        private String name;

        public double getPrice() {
            return price;
        }

        public String getName() {
            return name;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
