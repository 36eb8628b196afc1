package com.dalroren.realmoto;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int AppBackgroundColor=0x7f050000;
        public static final int TextColorBlack=0x7f050001;
        public static final int TextColorWhite=0x7f050002;
        public static final int TextColorBlue=0x7f050003;
        public static final int TextColorGray=0x7f050004;
        public static final int TextColorRed=0x7f050005;
        public static final int BgColor=0x7f050006;
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class id {
        public static final int menu_settings=0x7f090000;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_my=0x7f030001;
    }
    public static final class menu {
        public static final int activity_main=0x7f080000;

        public static final int activity_my=0x7f080001;

    }
    public static final class raw {
        public static final int droidsans=0x7f040000;
        public static final int game1=0x7f040001;
        public static final int game2=0x7f040002;
        public static final int game3=0x7f040003;
        public static final int menu1=0x7f040004;
    }
    public static final class string {
        public static final int Cancel=0x7f060012;
        public static final int Ensure=0x7f060011;
        public static final int activity_remote_service_binding=0x7f060004;
        public static final int app_name=0x7f060000;
        public static final int bodyHint=0x7f06000a;
        public static final int charsetHint=0x7f06000d;
        public static final int check_sign_failed=0x7f060013;
        public static final int confirm_install=0x7f060010;
        public static final int confirm_install_hint=0x7f06000f;
        public static final int hello_world=0x7f060001;
        public static final int menu_settings=0x7f060002;
        public static final int notify_urlHint=0x7f06000c;
        public static final int out_trade_noHint=0x7f060008;
        public static final int partnerHint=0x7f060006;
        public static final int remote_call_failed=0x7f060005;
        public static final int sellerHint=0x7f060007;
        public static final int signTypeHint=0x7f06000e;
        public static final int subjectHint=0x7f060009;
        public static final int title_activity_main=0x7f060003;
        public static final int total_feeHint=0x7f06000b;
    }
    public static final class style {
        public static final int AlipayBGCanvas320x480=0x7f070001;
        public static final int AlipayDealQueryContentText320x480=0x7f070008;
        public static final int AlipayEditText320x480=0x7f070010;
        public static final int AlipayInfoText320x480=0x7f070014;
        public static final int AlipayInputCanvas320x480=0x7f070002;
        public static final int AlipayInputContentText320x480=0x7f070007;
        public static final int AlipayInputEditText320x480=0x7f07000e;
        public static final int AlipayInputLongNameText320x480=0x7f070005;
        public static final int AlipayListInfoCenterText320x480=0x7f07000b;
        public static final int AlipayListInfoLineText320x480=0x7f07000c;
        public static final int AlipayListInfoMoneyText320x480=0x7f07000a;
        public static final int AlipayLoginPasswordInputEditText320x480=0x7f07000f;
        public static final int AlipayMoneyInputEditText320x480=0x7f070011;
        public static final int AlipayMoneyUnit320x480=0x7f07000d;
        public static final int AlipayNormalButtonStyle320x480=0x7f070012;
        public static final int AlipayNormalText320x480=0x7f070009;
        public static final int AlipayRadioButtonStyle320x480=0x7f070013;
        public static final int AppTheme=0x7f070000;
        public static final int InfoText320x480=0x7f070004;
        public static final int InputLongNameBeforeEditText320x480=0x7f070006;
        public static final int InputLongNameTextBeforeEdit320x480=0x7f070003;
    }
}
