package cn.calvomex.www.carkeygenerator.carkey.virtualkey;

/**
 * Key code and action pair; setters return this, so both can be set in one chain.
 */
public class VirtualKeyOptionResult {

    public int keyCode;

    public int keyAction;

    public VirtualKeyOptionResult setKeyAction(int keyAction) {
        this.keyAction = keyAction;
        return this;
    }

    public VirtualKeyOptionResult setKeyCode(int keyCode) {
        this.keyCode = keyCode;
        return this;
    }

    @Override
    public String toString() {
        return "VirtualKeyOptionResult{" +
                "keyCode=" + keyCode +
                ", keyAction=" + keyAction +
                '}';
    }
}
