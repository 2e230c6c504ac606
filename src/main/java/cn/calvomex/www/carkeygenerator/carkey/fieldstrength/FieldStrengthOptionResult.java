package cn.calvomex.www.carkeygenerator.carkey.fieldstrength;

/**
 * Result of one field strength operation; success starts false, so a result nobody filled in reads
 * as failed.
 */
public class FieldStrengthOptionResult {
    public FieldStrengthOptionResult(@FieldStrengthOption int option) {
        this.option = option;
    }

    public @FieldStrengthOption int option;
    public boolean success = false;

    public int value;

    @Override
    public String toString() {
        return "FieldStrengthOptionResult{" +
                "option=" + option +
                ", success=" + success +
                ", value=" + value +
                '}';
    }
}
