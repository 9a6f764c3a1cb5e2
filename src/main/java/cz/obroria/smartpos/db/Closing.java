/*
 * Plain holder for one closing's date, card brand, numeric currency code and total amount, read
 * and written through getters and setters; the total is 0 until setTotalAmount is called, and
 * nothing here computes it.
 */
package cz.obroria.smartpos.db;

import java.util.Date;

/**
 * One day closing of the payments of one card brand.
 */
public class Closing extends Base {

    private Date date;
    private String brand;
    private int currency;
    private int totalAmount = 0;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public int getCurrency() {
        return currency;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }
}
