package app.devicesettings;

/**
 * Name/value pair. The @SerializedName keys fix the serialized field names, so renaming the Java fields
 * does not change the wire format.
 */
public class FieldStrengthConfig {
    @com.google.gson.annotations.SerializedName("name")
    public String name;
    @com.google.gson.annotations.SerializedName("value")
    public int value;

    @Override
    public String toString() {
        return "FieldStrengthConfig{name='" + this.name + '\'' + ", value=" + this.value + '}';
    }

    public FieldStrengthConfig(String name, int value) {
        this.name = name;
        this.value = value;
    }

}
