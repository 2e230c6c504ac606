package address;

/**
 * A shipping address as the address list shows it (app.bundle.BundleOperationB builds it from a
 * cn.calvomex.watchmvm.goods.data.AddressInfo).
 */
public class AddressInfo2 {
    /**
     * Boxed, so it can be null; isDefault is false unless set.
     */
    public Long id;
    public String name;
    public String phone;
    public String province;
    public String city;
    public String district;
    public String address;
    public boolean isDefault;
}
