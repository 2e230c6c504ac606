package findphone;

/** What the phone does when the watch looks for it. */
public interface PhoneFindCallback {
    /** The watch asks the phone to make itself heard. */
    void onPhoneBeFound();

    /** The watch stopped looking. */
    void onPhoneBeFoundStop();
}
