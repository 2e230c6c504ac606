/*
 * A tree of titled links that can pass through a Parcel. Each node writes title, url, then its
 * children as a typed list, and the Parcel constructor reads those three back in the same order.
 * The getters turn a null title or url into an empty string, while children stays null when unset.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** 树节点 */
public class TreeNode implements Parcelable {

    public String title;
    public String url;
    public ArrayList<TreeNode> children;

    public TreeNode() {
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeTypedList(this.children);
    }

    public TreeNode(Parcel in) {
        this.title = in.readString();
        this.url = in.readString();
        // createTypedArrayList builds each child through CREATOR, which calls this constructor
        // again, so reading recurses once per tree level.
        this.children = in.createTypedArrayList(TreeNode.CREATOR);
    }

    public static final Parcelable.Creator<TreeNode> CREATOR = new Parcelable.Creator<TreeNode>() {
        @Override
        public TreeNode createFromParcel(Parcel source) {
            return new TreeNode(source);
        }

        @Override
        public TreeNode[] newArray(int size) {
            return new TreeNode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
