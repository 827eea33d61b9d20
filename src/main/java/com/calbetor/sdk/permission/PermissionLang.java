/*
 * Picks localized text for a runtime-permission dialog based on the device's first preferred
 * locale. getInstance maps the locale string to one of four nested subclasses and passes them the
 * requested permission names. Each subclass fills its message fields once in its constructor and
 * overrides every getter of the base class, so callers only read through the base getters. Three
 * subclasses choose their messages from the first permission alone, while cnLang joins display
 * names for the whole array into its two denial messages. Nothing is shared between instances, and
 * no value changes after construction.
 */
package com.calbetor.sdk.permission;

import android.Manifest;
import android.content.Context;
import android.os.LocaleList;

/**
 * Holds the eight strings a permission dialog needs: the title, the request text, the confirm,
 * settings and exit-game button labels, and the rationale, denied and denied-forever messages.
 */
public class PermissionLang {
    /**
     * These fields are not assigned anywhere in this file. Each subclass hides the three message
     * fields with its own copies and overrides all eight getters, so the values a caller sees come
     * from the subclass.
     */
    private String permissionRequestText;
    private String confirmText;
    private String settingText;
    private String exitGameText;
    private String deniedMsg;
    private String deniedForeverMsg;
    private String rationaleMsg;
    private String titleText;

    /**
     * Chooses the subclass by testing the locale string in a fixed order, and the first matching
     * branch wins. The permissions array must be non-null. Every branch except those that build
     * cnLang reads permissions[0], so an empty array in those branches throws
     * ArrayIndexOutOfBoundsException.
     */
    public static PermissionLang getInstance(Context context, String[] permissions){
        // LocaleList.getDefault() puts the user's most preferred locale first. Locale.toString()
        // gives forms such as "en_US", "th_TH" or "zh_TW_#Hant", which the prefix and substring
        // tests below match against.
        String locale = LocaleList.getDefault().get(0).toString();
        System.out.println("-------------" + locale);
        // Only an exact case-insensitive match takes this branch. A string with a script suffix,
        // such as "zh_CN_#Hans", fails here but is caught by the final "zh" prefix test, which
        // also yields cnLang.
        if ("zh_CN".equalsIgnoreCase(locale)) {
            return new cnLang(permissions);
        }else if(locale.startsWith("zh_TW") || locale.startsWith("zh_HK")){
            return new twLang(permissions[0]);
        }else if(locale.startsWith("th")){
            return new thaiLang(permissions[0]);
        }else if(locale.contains("en")){
            return new enLang(permissions[0]);
        }else{
            // Any other Chinese locale, for example "zh_SG", gets cnLang with the full array.
            // Every remaining locale falls back to enLang.
            return locale.startsWith("zh") ? new cnLang(permissions) : new enLang(permissions[0]);
        }
    }

    /**
     * Returns the base field directly. In this file every subclass overrides this getter and the
     * seven below it, so they run only on a plain PermissionLang instance.
     */
    public String getPermissionRequestText() {
        return permissionRequestText;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public String getSettingText() {
        return settingText;
    }

    public String getExitGameText() {
        return exitGameText;
    }

    public String getDeniedMsg() {
        return deniedMsg;
    }

    public String getDeniedForeverMsg() {
        return deniedForeverMsg;
    }

    public String getRationaleMsg() {
        return rationaleMsg;
    }

    public String getTitleText() {
        return titleText;
    }

    /**
     * The button labels and titles are constants, and the three messages depend on the single
     * permission passed in.
     */
    static class thaiLang extends PermissionLang{
        private String rationaleMsg;
        private String deniedMsg;
        private String deniedForeverMsg;

        public thaiLang(String permission) {
            // A switch on a String compares with equals, so a null permission throws
            // NullPointerException. A value matching no case, for example an individual permission
            // name instead of a group constant, leaves all three messages null.
            switch(permission){
                case Manifest.permission_group.STORAGE :
                    this.rationaleMsg = "เพื่อให้คุณได้รับประสบการณ์การเล่นเกมที่ดี  เกมจำเป็นต้องใช้การอนุญาตอุปกรณ์จัดเก็บข้อมูลเพื่อบันทึกความคืบหน้าและทรัพยากรของเกม";
                    this.deniedMsg = "ขออภัย! การทำงานของเกมต้องใช้การอนุญาตจากอุปกรณ์เก็บข้อมูล หากไม่ได้รับสิทธิ์สำหรับอุปกรณ์เก็บข้อมูล  จะไม่สามารถรับประกันได้ว่าเกมจะทำงานได้ตามปกติ";
                    this.deniedForeverMsg = "ขออภัย! การทำงานของเกมต้องใช้การอนุญาตจากอุปกรณ์เก็บข้อมูล  เกมที่ขาดหายไปอาจทำงานไม่ถูกต้อง  โปรดไปที่ระบบเพื่อตั้งค่าการอนุญาต";
                    break;
                case Manifest.permission_group.MICROPHONE :
                    this.rationaleMsg = "เกมมีฟังก์ชั่นแปลงข้อความเสียงและข้อความเสียงในเกม  บริการนี้ต้องได้รับอนุญาตจากไมโครโฟนของคุณ";
                    this.deniedMsg = "ขออภัยเราไม่สามารถให้บริการเสียงแก่คุณได้เนื่องจากคุณปฏิเสธที่จะให้สิทธิ์การเข้าถึงไมโครโฟนแก่เกม";
                    this.deniedForeverMsg = "ขออภัยเราไม่สามารถให้บริการเสียงแก่คุณได้  เนื่องจากคุณปฏิเสธที่จะให้สิทธิ์การเข้าถึงไมโครโฟนแก่เกม  หากต้องการใช้บริการนี้โปรดไปที่การตั้งค่าระบบ";
                    break;
                case Manifest.permission_group.LOCATION:
                    // The location and phone groups are matched but get empty strings. Callers
                    // therefore see "" here, rather than the null an unmatched permission leaves.
                    this.rationaleMsg = "";
                    this.deniedMsg = "";
                    this.deniedForeverMsg = "";
                    break;
                case Manifest.permission_group.PHONE:
                    this.rationaleMsg = "";
                    this.deniedMsg = "";
                    this.deniedForeverMsg = "";
                    break;
                case Manifest.permission_group.CAMERA:
                    this.rationaleMsg = "เพื่อให้ได้รับประสบการณ์การเล่นเกมที่ดี  คุณสามารถปรับแต่งโปรไฟล์รวมถึงข้อเสนอแนะของคุณ";
                    this.deniedMsg = "ขออภัย! เราไม่สามารถให้บริการแก่คุณได้เนื่องจากคุณปฏิเสธที่จะให้สิทธิ์ในภาพถ่าย";
                    this.deniedForeverMsg = "ขออภัย! เราไม่สามารถให้บริการนี้แก่คุณเนืองจากคุณปฏิเสธที่จะให้สิทธิ์ในภาพถ่ายกับเกม  หากต้องการใช้บริการนี้โปรดไปที่การตั้งค่า";
                    break;
                // Unlike the other cases, this one matches an individual permission constant
                // rather than a permission group.
                case Manifest.permission.WRITE_SETTINGS:
                    this.rationaleMsg = "ในเกมมีฟังก์ชั่นการแปลงข้อความเสียง ซึ่งจะต้องได้รับสิทธิ์ในแก้ไขการตั้งค่าก่อน";
                    this.deniedMsg = "ขออภัย เกมจำต้องได้รับสิทธิ์ตั้งค่าการแก้ไข หากไม่แก้ไขสิทธิ์การใช้งานการตั้งค่า ข้อความเสียงไม่รับประกันว่าจะทำงานได้อย่างถูกต้อง ";
                    this.deniedForeverMsg = "ขออภัย! เกมจำเป็นต้องได้รับสิทธิ์การตั้งค่าการแก้ไข หากเกมหายไปอาจทำงานได้ไม่ถูกต้อง โปรดไปที่ระบบเพื่อตั้งค่าการอนุญาต ";
                    break;
            }
        }

        /**
         * Returns a fixed label that does not depend on the permission. The same holds for the
         * confirm, settings, exit-game and title getters below.
         */
        @Override
        public String getPermissionRequestText() {
            return "อนุญาตแอปพลิเคชัน";
        }

        @Override
        public String getConfirmText() {
            return "ยืนยัน";
        }

        @Override
        public String getSettingText() {
            return "ตั้งค่า";
        }

        @Override
        public String getExitGameText() {
            return "ออกจากเกม";
        }

        @Override
        public String getDeniedMsg() {
            return deniedMsg;
        }

        @Override
        public String getDeniedForeverMsg() {
            return deniedForeverMsg;
        }

        @Override
        public String getRationaleMsg() {
            return rationaleMsg;
        }

        @Override
        public String getTitleText() {
            return "แอปพลิเคชันอนุญาต";
        }
    }

    /**
     * Built the same way as thaiLang: constant labels, and messages chosen by one permission from
     * the same set of cases. Location and phone give empty strings.
     */
    static class twLang extends PermissionLang{
        private String rationaleMsg;
        private String deniedMsg;
        private String deniedForeverMsg;

        public twLang(String permission) {
            // As in thaiLang, a null permission throws, and an unlisted one leaves the three
            // messages null.
            switch(permission){
                case Manifest.permission_group.STORAGE :
                    this.rationaleMsg = "為了您能夠獲得能好的遊戲體驗,遊戲需要使用儲存設備權限用於保存您的遊戲進度與資源";
                    this.deniedMsg = "非常抱歉!遊戲運行需要使用儲存設備權限,如果沒有儲存設備的使用授權,遊戲無法保證正常運行";
                    this.deniedForeverMsg = "非常抱歉!遊戲運行需要使用儲存設備權限,缺失遊戲可能無法正常運行,請前往系統設置授權";
                    break;
                case Manifest.permission_group.MICROPHONE :
                    this.rationaleMsg = "遊戲內提供語音留言及語音文字轉換功能,該服務需要使用您的麥克風權限";
                    this.deniedMsg = "非常抱歉!由於您拒絕授予遊戲提供麥克風權限,我們無法給您提供語音服務";
                    this.deniedForeverMsg = "非常抱歉!由於您拒絕授予遊戲提供麥克風權限,我們無法給您提供語音服務.如需使用該服務請前往系統設置";
                    break;
                case Manifest.permission_group.LOCATION:
                    this.rationaleMsg = "";
                    this.deniedMsg = "";
                    this.deniedForeverMsg = "";
                    break;
                case Manifest.permission_group.PHONE:
                    this.rationaleMsg = "";
                    this.deniedMsg = "";
                    this.deniedForeverMsg = "";
                    break;
                case Manifest.permission_group.CAMERA:
                    this.rationaleMsg = "為了您能夠獲得能好的遊戲體驗,遊戲內可以自定義個性頭像及問題反饋";
                    this.deniedMsg = "非常抱歉!由於您拒絕授予遊戲提供拍攝權限,我們無法給您提供這項服務";
                    this.deniedForeverMsg = "非常抱歉!由於您拒絕授予遊戲提供拍攝權限,我們無法給您提供這項服務.如需使用該服務請前往設置";
                    break;
                case Manifest.permission.WRITE_SETTINGS:
                    this.rationaleMsg = "遊戲內提供語音留言及語音文字轉換功能,遊戲需要使用修改設置權限";
                    this.deniedMsg = "非常抱歉!遊戲運行需要使用修改設置權限,如果沒有修改設置權限的使用授權,語音無法保證正常運行";
                    this.deniedForeverMsg = "非常抱歉!遊戲運行需要使用修改設置權限,缺失遊戲可能無法正常運行,請前往系統設置授權";
                    break;
            }
        }

        @Override
        public String getPermissionRequestText() {
            return "申請權限";
        }

        @Override
        public String getConfirmText() {
            return "確定";
        }

        @Override
        public String getSettingText() {
            return "設置";
        }

        @Override
        public String getExitGameText() {
            return "退出遊戲";
        }

        @Override
        public String getDeniedMsg() {
            return deniedMsg;
        }

        @Override
        public String getDeniedForeverMsg() {
            return deniedForeverMsg;
        }

        @Override
        public String getRationaleMsg() {
            return rationaleMsg;
        }

        @Override
        public String getTitleText() {
            return "權限申請";
        }
    }

    /**
     * Unlike the other subclasses, this one takes the whole permissions array and names every
     * entry in its denial messages. It does not set a per-permission rationale.
     */
    static class cnLang extends PermissionLang{
        /**
         * This field is never assigned in this class, so getRationaleMsg returns null for every
         * cnLang instance.
         */
        private String rationaleMsg;
        private String deniedMsg;
        private String deniedForeverMsg;

        /**
         * Builds a comma-separated list of display names once and embeds it in both denial
         * messages. Example: for the CAMERA and MICROPHONE groups, the list is the camera name, a
         * comma, then the microphone name, with the trailing comma removed.
         */
        public cnLang(String[] permissions) {
            StringBuilder permissionNames = new StringBuilder();
            // The length check guards deleteCharAt. With at least one entry, the loop has appended
            // at least one comma to remove. On an empty array, the same label getPermissionName
            // gives for STORAGE is used instead. A null array throws NullPointerException here.
            if(permissions.length>0){
                for (String permission : permissions){
                    // A permission that getPermissionName does not know adds an empty name but
                    // still adds its comma. For example, CAMERA group plus WRITE_SETTINGS yields
                    // the camera name followed by one comma.
                    permissionNames.append(getPermissionName(permission));
                    permissionNames.append(",");
                }
                // Drops only the final comma, the one appended by the last iteration.
                permissionNames.deleteCharAt(permissionNames.length()-1);
            }else{
                permissionNames.append("存储");
            }
            // String concatenation converts the builder with toString, so both messages embed the
            // same list text.
            this.deniedMsg = "非常抱歉!游戏运行需要使用"+permissionNames+"权限,如果没有使用授权,游戏无法保证正常运行";
            this.deniedForeverMsg = "非常抱歉!游戏运行需要使用"+permissionNames+"权限,缺失游戏可能无法正常运行,请前往系统设置授权";
        }

        @Override
        public String getPermissionRequestText() {
            return "申请权限";
        }

        @Override
        public String getConfirmText() {
            return "确定";
        }

        @Override
        public String getSettingText() {
            return "设置";
        }

        @Override
        public String getExitGameText() {
            return "退出游戏";
        }

        @Override
        public String getDeniedMsg() {
            return deniedMsg;
        }

        @Override
        public String getDeniedForeverMsg() {
            return deniedForeverMsg;
        }

        @Override
        public String getRationaleMsg() {
            return rationaleMsg;
        }

        @Override
        public String getTitleText() {
            return "权限申请";
        }

        /**
         * Maps a permission-group constant to a display name. Any other string, including
         * individual permission names such as WRITE_SETTINGS, returns the empty string set before
         * the switch. A null argument throws NullPointerException from the String switch.
         */
        private String getPermissionName(String permission){
            String permissionName = "";
            switch (permission){
                case Manifest.permission_group.CAMERA:
                    permissionName = "相机";
                    break;
                case Manifest.permission_group.CALENDAR:
                    permissionName = "日历";
                    break;
                case Manifest.permission_group.CONTACTS:
                    permissionName = "通讯录";
                    break;
                case Manifest.permission_group.LOCATION:
                    permissionName = "位置";
                    break;
                case Manifest.permission_group.PHONE:
                    permissionName = "电话";
                    break;
                case Manifest.permission_group.SENSORS:
                    permissionName = "传感器";
                    break;
                case Manifest.permission_group.SMS:
                    permissionName = "短信";
                    break;
                case Manifest.permission_group.MICROPHONE:
                    permissionName = "麦克风";
                    break;
                case Manifest.permission_group.STORAGE:
                    permissionName = "存储";
                    break;
            }
            return permissionName;
        }
    }

    /**
     * Same structure as thaiLang and twLang: constant labels, and three messages keyed on one
     * permission.
     */
    static class enLang extends PermissionLang{
        private String rationaleMsg;
        private String deniedMsg;
        private String deniedForeverMsg;

        public enLang(String permission) {
            // Uses the same case set as the other single-permission classes. No match leaves the
            // messages null, and a null permission throws.
            switch(permission){
                case Manifest.permission_group.STORAGE :
                    this.rationaleMsg = "The app requires access to the device memory for storing progress and resources.";
                    this.deniedMsg = "The app cannot run properly without access to device memory.";
                    this.deniedForeverMsg = "The app cannot run properly without access to device memory. Please grant memory access in settings.";
                    break;
                case Manifest.permission_group.MICROPHONE :
                    this.rationaleMsg = "Voice message and Voice-to-text function require access to the microphone";
                    this.deniedMsg = "You have refused to grant access to the microphone. The service is not available.";
                    this.deniedForeverMsg = "You have refused to grant access to the microphone. The service is not available. Please grant microphone access in settings.";
                    break;
                case Manifest.permission_group.LOCATION:
                    this.rationaleMsg = "";
                    this.deniedMsg = "";
                    this.deniedForeverMsg = "";
                    break;
                case Manifest.permission_group.PHONE:
                    this.rationaleMsg = "";
                    this.deniedMsg = "";
                    this.deniedForeverMsg = "";
                    break;
                case Manifest.permission_group.CAMERA:
                    this.rationaleMsg = "You may customize your avatar and submit feedbacks.";
                    this.deniedMsg = "You have refused to grant access to the camera. The service is not available.";
                    this.deniedForeverMsg = "You have refused to grant access to the camera. The service is not available. Please grant camera access in settings.";
                    break;
                case Manifest.permission.WRITE_SETTINGS:
                    this.rationaleMsg = "The game provides voice message and voice text conversion function, the game needs to use the modify settings permission";
                    this.deniedMsg = "You have refused to grant access to modify settings permission. The service is not available.";
                    this.deniedForeverMsg = "You have refused to grant access to modify settings permission. The service is not available. Please grant modify settings permission in settings.";
                    break;
            }
        }

        /**
         * Returns a fixed label. None of this class's labels depend on the permission given to the
         * constructor.
         */
        @Override
        public String getPermissionRequestText() {
            return "ASK FOR PERMISSION";
        }

        @Override
        public String getConfirmText() {
            return "Yes";
        }

        @Override
        public String getSettingText() {
            return "Setting";
        }

        @Override
        public String getExitGameText() {
            return "Exit Game";
        }

        @Override
        public String getDeniedMsg() {
            return deniedMsg;
        }

        @Override
        public String getDeniedForeverMsg() {
            return deniedForeverMsg;
        }

        @Override
        public String getRationaleMsg() {
            return rationaleMsg;
        }

        @Override
        public String getTitleText() {
            return "Attention";
        }
    }

}
