package oms.mmc.push.lock.constants;

/**
 * The lock-screen push SDK's constants: where a lock-screen entry came from (a push message or the
 * app's own local notice), what tapping through it does (the action codes of
 * {@code BaseScreenLockInfo}: 111 opens a web page, 112 opens a module) and whether its image is
 * on the device yet.
 */
public final class ScreenLockConstants {

    private ScreenLockConstants() {
    }

    public enum ImportType {
        Push("push"),
        LocalNotify("local_notify");

        private final String type;

        ImportType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public static boolean isPushType(String type) {
            return Push.type.equals(type);
        }

        public static boolean isLocalType(String type) {
            return LocalNotify.type.equals(type);
        }
    }

    public enum ActionCode {
        OpenUrl(111),
        OpenInnerModule(112);

        private final int code;

        ActionCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public static boolean isOpenUrl(int code) {
            return OpenUrl.code == code;
        }

        /** The stored entries keep the code as text; text that is no number matches no action. */
        public static boolean isOpenUrl(String code) {
            return String.valueOf(OpenUrl.code).equals(code);
        }

        public static boolean isOpenInnerModule(int code) {
            return OpenInnerModule.code == code;
        }

        public static boolean isOpenInnerModule(String code) {
            return String.valueOf(OpenInnerModule.code).equals(code);
        }
    }

    public enum DownloadStatus {
        NoDownload(0),
        Downloaded(1);

        private final int downloadStatus;

        DownloadStatus(int downloadStatus) {
            this.downloadStatus = downloadStatus;
        }

        public int getDownloadStatus() {
            return downloadStatus;
        }
    }
}
