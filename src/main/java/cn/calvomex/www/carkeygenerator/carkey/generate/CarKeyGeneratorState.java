package cn.calvomex.www.carkeygenerator.carkey.generate;

import androidx.annotation.Nullable;

/**
 * Every field is a nullable wrapper that defaults to null, so an observer can tell "not reported"
 * apart from false or zero. Setters return this for chaining.
 */
public class CarKeyGeneratorState {
    public Boolean canceled = null;
    public Boolean generateSuccess = null;
    public Boolean generateError = null;
    public String generateProcessText = null;
    /**
     * Nullable, so a state that carries only text or a flag can leave progress unset.
     */
    public @Nullable Integer generateProcessInt = null;
    public String errorText = null;

    public CarKeyGeneratorState setCanceled(Boolean canceled) {
        this.canceled = canceled;
        return this;
    }

    public CarKeyGeneratorState setErrorText(String errorText) {
        this.errorText = errorText;
        return this;
    }

    public CarKeyGeneratorState setGenerateError(Boolean generateError) {
        this.generateError = generateError;
        return this;
    }

    public CarKeyGeneratorState setGenerateProcessInt(Integer generateProcessInt) {
        this.generateProcessInt = generateProcessInt;
        return this;
    }

    public CarKeyGeneratorState setGenerateProcessText(String generateProcessText) {
        this.generateProcessText = generateProcessText;
        return this;
    }

    public CarKeyGeneratorState setGenerateSuccess(Boolean generateSuccess) {
        this.generateSuccess = generateSuccess;
        return this;
    }
}
