/*
 * Holds a date range for a screen and publishes it as text. Each change goes to the range helper
 * first, then updateText posts the new label, then the overridable onDateChanged hook runs.
 */
package app.screens;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.Calendar;
import java.util.Date;

import health.DateRangeHelper;

public class DateRangeViewModel extends ViewModel {
    public final DateRangeHelper dateRange = new DateRangeHelper();

    public final androidx.lifecycle.MutableLiveData<String> rangeText = new androidx.lifecycle.MutableLiveData<>("");
    public LiveData<String> rangeLiveData = rangeText;

    /**
     * Hook for subclasses; it runs after the label has been posted.
     */
    public void onDateChanged() {
    }

    public DateRangeViewModel() {
        Calendar calendar = Calendar.getInstance();
    }

    public void previous() {
        dateRange.shift(-1);
        updateText();
        onDateChanged();
    }


    public Date getSelectedDate() {
        Calendar c = dateRange.getCurrentCalendar();
        return c.getTime();
    }


    public boolean isSingleDay() {
        return dateRange.startText.equals(dateRange.endText) && dateRange.dayCount <= 24;
    }


    /**
     * postValue lets this run off the main thread. Equal ends give one date; otherwise both are
     * joined with a tilde, as in start~end.
     */
    public final void updateText() {
        if (dateRange.startText.equals(dateRange.endText)) {
            rangeText.postValue(dateRange.startText);
        } else {
            rangeText.postValue(dateRange.startText + "~" + dateRange.endText);
        }
    }

    public void selectDate(Date date, boolean single) {
        boolean ret = dateRange.select(date, single, false);
        // When the helper rejects the selection, neither the text nor the hook is updated.
        if (!ret) {
            return;
        }
        updateText();
        onDateChanged();
    }
}
