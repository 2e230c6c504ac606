/*
 * Holds SDK identification data: two keys, a display name, a type and package names, with each
 * key, the type and the package list also kept in a TextCodec-encoded form. The builder fills the
 * plain values and encodes them. The getters restore a plain field from its encoded form only when
 * the plain one is empty, then cache it. Equality compares primaryKey, displayName and key.
 */
package app.map.render;

import android.text.TextUtils;

public final class PackageInfo {
    public String primaryKey; // 主Key
    public String secondaryKey; // 主Key 的编码形式

    public String key; // 第二Key
    public String secondaryKeyName; // 第二Key 的编码形式

    public String packagesText; // sdk packages 拼串的编码形式
    public String[] packages; // sdk packages

    public String displayName; // SDK名称

    public int formatVersion = 1;

    public String type; // 种类标识，默认 standard
    public String extra;

    public String typeName; // type 的编码形式

    public PackageInfo() {
        packages = null;
    }

    /**
     * For example, an instance with an empty primaryKey but a set secondaryKey restores and stores
     * primaryKey on the first call, so later calls skip the restore.
     */
    public final String getPrimaryKey() {
        if (TextUtils.isEmpty(primaryKey) && !TextUtils.isEmpty(secondaryKey)) {
            primaryKey = TextCodec.restore(secondaryKey); // 恢复主key;
        }
        return primaryKey;
    }

    public final String getSecondaryKey() {
        if (TextUtils.isEmpty(key) && !TextUtils.isEmpty(secondaryKeyName)) {
            key = TextCodec.restore(secondaryKeyName); // 恢复第二key;
        }
        return key;
    }

    public final String getType() {
        if (TextUtils.isEmpty(type) && !TextUtils.isEmpty(typeName)) {
            type = TextCodec.restore(typeName); // 恢复type
        }
        // Falls back to "standard" when neither the plain nor the encoded type yields a value.
        if (TextUtils.isEmpty(type)) {
            type = "standard";
        }
        return type;
    }

    public final String[] getPackages() {
        // An empty array is treated like null, so the encoded text is restored again.
        if (packages == null || packages.length == 0) {
            if (!TextUtils.isEmpty(packagesText)) {
                String theText = TextCodec.restore(packagesText);
                String[] pkgs = null;
                try {
                    // Splitting "a;b;" on ";" yields ["a","b"] because Java's split drops trailing
                    // empty strings, which fits the trailing separator the constructor appends.
                    pkgs = theText.split(";");
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                packages = pkgs;
            }
        }
        // Returns a copy, so callers cannot change the cached array.
        return packages.clone();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null)
            return false;

        if (o == this)
            return true;

        if (PackageInfo.class != o.getClass())
            return false;

        // A null compared field on this instance throws inside the try and yields false.
        try {
            return this.primaryKey.equals(((PackageInfo) o).primaryKey) &&
                    this.displayName.equals(((PackageInfo) o).displayName) &&
                    this.key.equals(((PackageInfo) o).key);
        } catch (Throwable e) {
            return false;
        }
    }

    public static final class Builder {
        // 请参考PackageInfo中各属性介绍
        public String id;
        public String name;
        public String key;
        public String[] packageList = null;
        public String extra;

        /**
         * The arguments map as key to key, id to both id and name, and name to extra; build then
         * copies id into both displayName and key.
         */
        public Builder(String key, String id, String name) {
            this.id = id;
            this.name = id;
            this.extra = name;
            this.key = key;
        }

        public final Builder setPackages(String[] packages) {
            if (packages != null) {
                this.packageList = packages.clone();
            }
            return this;
        }

        public final PackageInfo build() throws BuildException {
            // Packages are required: calling setPackages with null leaves the list null, so build
            // throws.
            if (this.packageList == null) {
                throw new BuildException("sdk packages is null");
            }
            return new PackageInfo(this);
        }
    }

    private PackageInfo(PackageInfo.Builder builder) { // 来自builder的拷贝赋值
        this.packages = null;
        this.displayName = builder.name;
        this.key = builder.id;
        this.primaryKey = builder.key;
        this.extra = builder.extra;
        this.formatVersion = 1;
        this.type = "standard";
        // The builder's array is stored directly; setPackages already cloned the caller's array.
        this.packages = builder.packageList;
        this.secondaryKeyName = TextCodec.scramble(this.key);
        this.secondaryKey = TextCodec.scramble(this.primaryKey);
        TextCodec.scramble(extra);
        String pks = null; // pks packages string
        if (this.packages != null) {
            StringBuilder sb = new StringBuilder();
            try {
                // Each name is followed by ";", so {"a","b"} becomes "a;b;", which getPackages
                // splits back.
                for (String item : packages) { // 拼串
                    sb.append(item);
                    sb.append(";");
                }
                pks = sb.toString();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        this.packagesText = TextCodec.scramble(pks);
        this.typeName = TextCodec.scramble(this.type);
    }

}
