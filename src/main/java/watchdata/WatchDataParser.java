/*
 * Assembles the per-day records sent by a watch for one data type. Each packet goes to onData,
 * which uses the subclass's parseRecord to decode it. A packet for the same record as current is
 * merged into it; any other packet replaces current. Once current holds all its expected entries,
 * it is finalised through applyDate with the stored date and added to records. When parseRecord
 * returns null, the non-empty records are sorted and passed to the callback.
 */
package watchdata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import watch.data.ResultCallback;

public abstract class WatchDataParser<T extends DailyRecord<T>> {
    public final ResultCallback<List<T>> callback;
    public T current = null;
    public final int dataType;
    public Date date;
    /**
     * Holds the result of current.isIncomplete(), so true means current still lacks entries.
     */
    public boolean complete = false;
    public List<T> records = new ArrayList(0);

    public abstract T parseRecord(byte[] bArr);

    public WatchDataParser(int dataType, Date date, ResultCallback<List<T>> callback) {
        this.dataType = dataType;
        this.callback = callback;
        this.date = date;
    }

    public void onData(byte[] valueData) {
        T data = parseRecord(valueData);
        // A null parse result ends the run: empty records are dropped and the rest are sorted by
        // DailyRecord.compareTo before being reported.
        if (data == null) {
            this.complete = false;
            if (this.callback != null) {
                ArrayList<T> cleanedList = null;
                if (this.records != null) {
                    cleanedList = new ArrayList<>(this.records.size());
                    for (T record : this.records) {
                        if (!record.isEmpty()) {
                            cleanedList.add(record);
                        }
                    }
                }
                if (cleanedList != null) {
                    Collections.sort(cleanedList);
                }
                // The first argument is always true, and the list is null only if records was set
                // to null.
                this.callback.onResult(true, cleanedList);
            }
            return;
        }
        T t = this.current;
        // A packet for a different date or session replaces current without saving it, so only a
        // record that reached completeness was added to records.
        if (t == null || !t.isSameDate(data)) {
            this.current = data;
        } else {
            this.current.merge(data);
        }
        T t2 = this.current;
        if (t2 != null) {
            this.complete = t2.isIncomplete();
        }
        // The record is added only once it stops being incomplete, after applyDate has removed
        // duplicates and filtered it against date.
        if (!this.complete && this.current != null) {
            this.records.add(this.current.applyDate(this.date));
        }
    }
}
