package app.devicesettings;

/**
 * Name/value pair. The fb.b_2 keys fix the serialized field names, so renaming the Java fields
 * does not change the wire format.
 */
public class FieldStrengthConfig {
    @fb.b_2("name")
    public String name;
    @fb.b_2("value")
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
