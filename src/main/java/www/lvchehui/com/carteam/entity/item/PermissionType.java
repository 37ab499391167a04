/*
 * Pairs five Android permissions with a numeric code, a Chinese description and the matching
 * Manifest permission string, plus an UNKNOWN fallback. A caller holding only the code gets the
 * constant through getTypeByCode, then reads getPermission or getDes from it. getType returns the
 * code that was passed to the constructor.
 */
package www.lvchehui.com.carteam.entity.item;

import android.Manifest;

public enum PermissionType implements IType {

    WRITE_EXTERNAL_STORAGE(99) {
        @Override
        public String getDes() {
            return "写入外部存储空间";
        }

        @Override
        public String getPermission() {
            return Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }
    },
    READ_EXTERNAL_STORAGE(100) {
        @Override
        public String getDes() {
            return "读取外部存储空间";
        }

        @Override
        public String getPermission() {
            return Manifest.permission.READ_EXTERNAL_STORAGE;
        }
    },
    CALL_PHONE(101) {
        @Override
        public String getDes() {
            return "拨打电话";
        }

        @Override
        public String getPermission() {
            return Manifest.permission.CALL_PHONE;
        }
    },
    CAMERA(102) {
        @Override
        public String getDes() {
            return "相机";
        }

        @Override
        public String getPermission() {
            return Manifest.permission.CAMERA;
        }
    },
    RECORD_AUDIO(103) {
        @Override
        public String getDes() {
            return "录音";
        }

        @Override
        public String getPermission() {
            return Manifest.permission.RECORD_AUDIO;
        }
    },
    /**
     * Fallback constant for lookups. Its permission string is not one of the Manifest permission
     * constants.
     */
    UNKNOWN(-1) {
        @Override
        public String getDes() {
            return "未知权限";
        }

        @Override
        public String getPermission() {
            return "unknown_permission";
        }
    };

    private int mType;

    PermissionType(int type) {
        this.mType = type;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose code equals the
     * argument. For example, 102 gives CAMERA, while 104 matches nothing and yields UNKNOWN, so
     * the result is never null.
     */
    public static PermissionType getTypeByCode(final int code) {
        for (PermissionType permissionType : values()) {
            if (permissionType.getType() == code) {
                return permissionType;
            }
        }

        return UNKNOWN;
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public abstract String getDes();


    /**
     * Each constant supplies its own Manifest string. A new constant must override both this and
     * getDes, since both are abstract.
     */
    public abstract String getPermission();
}
