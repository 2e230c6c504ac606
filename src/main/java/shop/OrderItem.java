package shop;

/**
 * One order as the order list shows it (built from a purchase record by SeriesFields). status:
 * 0 unpaid, 1 closed, 2 waiting for delivery, 4 on its way, 5 received.
 */
public class OrderItem {
    public String shopName;
    public String goodsName;
    public String description;
    public String amount;
    public String address;
    /**
     * The price as a number; currency is its unit.
     */
    public float price;
    public String currency;
    /**
     * One of the codes listed above; the list derives the order's state from it.
     */
    public int status;
    public String orderId;
    public String image;
}
