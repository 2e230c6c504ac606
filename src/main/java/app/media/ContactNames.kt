/*
 * Maps a phone number to a contact's display name through the contacts phone table, and falls back
 * to the number itself. It strips +86, tries up to three spellings of the number in one query, and
 * takes the name of the first matching row by sort key.
 */
package app.media

import android.content.Context
import android.database.Cursor
import android.provider.ContactsContract

internal object ContactNames {
    val CONTACT_PROJECTION = arrayOf(
        ContactsContract.PhoneLookup.DISPLAY_NAME,
        ContactsContract.CommonDataKinds.Phone.NUMBER
    )

    /**
     * 根据电话号码查询联系人姓名
     *
     * 将电话号码的多种格式合并并加入到查询条件中尽量识别联系人
     * @param context 应用程序上下文
     * @param phoneNo 电话号码字符串
     * @return 联系人姓名，找不到则返回电话号码本身
     */
    fun lookupContactName(context: Context, phoneNo: String): String {
        // An empty number is returned at once, without querying the provider.
        if (phoneNo.isEmpty()) {
            return phoneNo
        }
        try {
            // 去掉 +86 国家代码
            val formatted = phoneNo.replace("+86", "")

            // replace removes every +86 in the string, not only a leading one; three placeholders
            // are always bound, so a number of any other length is passed three times.
            var selectionArgs = arrayOf<String>(formatted, formatted, formatted)
            // For 12345678901 the split is 3-4-4, giving 12345678901, 123-4567-8901 and 123 4567
            // 8901.
            if (formatted.length == 11) {
                // 添加带横线的格式
                val nStr1 = formatted.substring(0, 3)
                val nStr2 = formatted.substring(3, 7)
                val nStr3 = formatted.substring(7, 11)
                val formattedWithDash = "$nStr1-$nStr2-$nStr3"
                selectionArgs = arrayOf<String>(formatted, formattedWithDash, formattedWithDash.replace("-", " "))
            }

            val contentResolver = context.contentResolver

            var cursor: Cursor? = null
            try {
                // 执行联系人查询
                cursor = contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    CONTACT_PROJECTION,
                    CONTACT_PROJECTION[1] + " in(?,?,?) ",
                    selectionArgs,
                    ContactsContract.PhoneLookup.SORT_KEY_PRIMARY
                )

                // 检查返回结果
                if (cursor != null) {
                    val nameIndex = cursor.getColumnIndex(CONTACT_PROJECTION[0])
                    if (cursor.moveToFirst()) {
                        // Only the first row is read; an empty name, or any failure reading it,
                        // falls through to returning the original number.
                        val contactName = cursor.getString(nameIndex)
                        // 返回联系人名称
                        if (contactName.isNotEmpty()) {
                            return contactName
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Close is wrapped so that a failing close neither replaces the result nor
                // escapes.
                try {
                    cursor?.close()
                } catch (e2: Exception) {
                }
            }
            // 未查到联系人，返回原号码
            return phoneNo


        } catch (e: Exception) {
            // The fallback returns the untouched input, still carrying any +86 prefix.
            return phoneNo
        }

    }
}
