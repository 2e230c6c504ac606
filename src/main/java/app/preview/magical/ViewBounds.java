/*
 * Four int edges that can travel in a Bundle or Intent through Parcelable. writeToParcel and the
 * Parcel constructor must keep the same left, top, right, bottom order, because values are read
 * back by position.
 */
package app.preview.magical;

import android.os.Parcel;
import android.os.Parcelable;

public class ViewBounds implements Parcelable {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public ViewBounds() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.left);
        dest.writeInt(this.top);
        dest.writeInt(this.right);
        dest.writeInt(this.bottom);
    }

    public ViewBounds(Parcel in) {
        this.left = in.readInt();
        this.top = in.readInt();
        this.right = in.readInt();
        this.bottom = in.readInt();
    }

    /**
     * Android finds this static CREATOR field by name when rebuilding single objects and arrays
     * from a parcel.
     */
    public static final Creator<ViewBounds> CREATOR = new Creator<ViewBounds>() {
        @Override
        public ViewBounds createFromParcel(Parcel source) {
            return new ViewBounds(source);
        }

        @Override
        public ViewBounds[] newArray(int size) {
            return new ViewBounds[size];
        }
    };
}
