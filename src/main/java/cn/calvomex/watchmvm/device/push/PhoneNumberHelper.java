/*
 * Turns a phone number into a contact display name by querying the contacts phone table for
 * several written forms of the number. It falls back to the number as passed in when nothing
 * matches or the query fails. YFSmsPusher uses it to label incoming SMS with the sender's name.
 */
package cn.calvomex.watchmvm.device.push;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

public class PhoneNumberHelper {

    private final static String[] PROJECTION = {
            ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};

    private final static String SORT = "sort_key";

    /**
     * Returns destNumber unchanged when it is null or empty. Otherwise it returns the first
     * non-empty matching contact name, or the original number.
     */
    public static String getContactByNumber(Context context, String destNumber) {
        // pName keeps the original number, prefix included. It is both the fallback result and the
        // fourth query argument, so a contact stored with "+86" still matches.
        String pName = destNumber;
        Cursor cursor = null;
        try {
            if(TextUtils.isEmpty(destNumber)){
                return destNumber;
            }

            // Removes every "+86" in the string, so "+8613812345678" becomes "13812345678" (11
            // digits) and takes the formatted branch below.
            destNumber = destNumber.replace("+86","");

            String[] numbers = null;

            // match the number as stored plain, hyphenated (3-4-4) or space separated
            if(destNumber.length() == 11){
                String strHead = destNumber.subSequence(0,3).toString();
                String strMiddle = destNumber.subSequence(3,7).toString();
                String strEnd = destNumber.subSequence(7,11).toString();

                // For "13812345678" this gives "138-1234-5678", and the next line adds "138 1234
                // 5678".
                String strBlank = strHead + "-" + strMiddle + "-" + strEnd;

                numbers = new String[] {destNumber,strBlank,strBlank.replace("-"," "),pName};
            }
            else {
                // Other lengths repeat the number so that all four placeholders in the in(...)
                // clause still get a value.
                numbers = new String[] {destNumber,destNumber,destNumber,pName};
            }

            ContentResolver cr = context.getContentResolver();

            // The in(...) clause matches only exact stored strings. Rows come back ordered by
            // sort_key, and that order decides which name is taken first.
            cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION,
                    ContactsContract.CommonDataKinds.Phone.NUMBER + " in(?,?,?,?)" + " ", numbers,
                    SORT);
            if (cursor != null) {
                int nameColumn = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                // take the first non-empty contact name
                while (cursor.moveToNext()) {
                    pName = cursor.getString(nameColumn);
                    if (!TextUtils.isEmpty(pName)) {
                        break;
                    }
                }
            }

        } catch (Exception ex) {
            // On any query error the result is whatever pName holds at that point, normally the
            // original number.
            ex.printStackTrace();
        }finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            }
            catch (Exception e){

            }
        }

        return pName;
    }
}
