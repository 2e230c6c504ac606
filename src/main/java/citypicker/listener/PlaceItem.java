/*
 * Place name and code that travel between Android components in a Parcel; writeToParcel writes
 * name then code, and the Parcel constructor must read them back in that same order.
 */
package citypicker.listener;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 地点信息
 */
public class PlaceItem implements Parcelable {
    // 地点的名字
    public String name;
    public String code;

    public PlaceItem(){

    }

    /**
     * Android calls CREATOR to rebuild items from a Parcel and to size typed arrays.
     */
    public static final Creator<PlaceItem> CREATOR = new Creator<PlaceItem>() {
        @Override
        public PlaceItem createFromParcel(Parcel in) {
            return new PlaceItem(in);
        }

        @Override
        public PlaceItem[] newArray(int size) {
            return new PlaceItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
    }

    public PlaceItem(Parcel in){
        name = in.readString();
        code = in.readString();
    }
}
