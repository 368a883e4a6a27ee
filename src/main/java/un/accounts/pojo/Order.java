package un.accounts.pojo;

/**
 * Base of the payment and refund orders.
 */
public class Order {
}
