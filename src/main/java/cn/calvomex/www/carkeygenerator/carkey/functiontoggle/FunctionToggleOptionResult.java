package cn.calvomex.www.carkeygenerator.carkey.functiontoggle;

/**
 * Fluent holder whose setters return this, so a result can be built in one chained expression.
 */
public class FunctionToggleOptionResult {
    public byte target;
    public byte option;
    public byte state;
    /**
     * Primitive byte, so error stays 0 until setError is called.
     */
    public byte error;

    public FunctionToggleOptionResult setError(byte error) {
        this.error = error;
        return this;
    }

    public FunctionToggleOptionResult setOption(byte option) {
        this.option = option;
        return this;
    }

    public FunctionToggleOptionResult setState(byte state) {
        this.state = state;
        return this;
    }

    public FunctionToggleOptionResult setTarget(byte target) {
        this.target = target;
        return this;
    }

    @Override
    public String toString() {
        return "FunctionToggleOptionResult{" +
                "target=" + target +
                ", option=" + option +
                ", state=" + state +
                ", error=" + error +
                '}';
    }
}
