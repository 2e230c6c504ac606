package bluetooth.bond;

/**
 * Gets true when bonded or already paired, and false when bonding ends or never starts.
 */
public interface BondCallback {
    /**
     * 根据配对结果回调
     *
     * @param isBonded 是否配对成功
     */
    void onBondResult(boolean isBonded);
}
