package com.garsadex.ssl.vpn.common;

/**
 * The SDK's user-interface texts. UiStringsInitializer fills {@link #texts}; {@link #init()} runs it
 * once and makes the result {@link #current}. The nested classes hold the texts of the auth,
 * certificate and SSO screens.
 */
public class UiStrings {
    public static final UiStrings texts = new UiStrings();
    public static UiStrings current = texts;
    private static boolean initialized = false;

    public String accountLockedAttemptsMessage;
    public String accountLockedMessage;
    public String accountLoginTab;
    public String alwaysButton;
    public String areaErrorTitle;
    public String authCheckFailedMessage;
    public String authFrozenMessage;
    public String authIllegalResultMessage;
    public String authNetworkErrorMessage;
    public String authParamErrorMessage;
    public String authRandomErrorMessage;
    public String authRankTooLowMessage;
    public String authUnknownResultMessage;
    public String autoLogin;
    public String backButton;
    public String cancelButton;
    public String cannotConnectMessage;
    public String certificateBackButton;
    public String certificateExistsMessage;
    public String certificateFinishButton;
    public String certificateLabel;
    public String certificateLoginTab;
    public String certificatePasswordBackButton;
    public String certificatePasswordCancelButton;
    public String certificatePasswordInvalidMessage;
    public String certificatePasswordLabel;
    public String certificatePasswordOkButton;
    public String certificatePasswordPrompt;
    public String certificatePasswordRequiredMessage;
    public String certificatePasswordTitle;
    public String certificateRequiredMessage;
    public String challengeTitle;
    public String changePasswordOkButton;
    public String changePasswordTitle;
    public String checkingNetworkMessage;
    public String chooseActionTitle;
    public String chooseApplicationTitle;
    public String completeActionTitle;
    public String completeActionWithTitle;
    public String confirmNewPasswordLabel;
    public String confirmPermissionsTitle;
    public String connectingMessage;
    public String connectionErrorMessage;
    public String creatingTunnelMessage;
    public String credentialPasswordLabel;
    public String credentialTitle;
    public String credentialsRequiredMessage;
    public String defaultErrorText = "Unknown error.";
    public String deviceNotAuthorizedMessage;
    public String disconnectingMessage;
    public String drawPatternAgain = "Draw the pattern again";
    public String drawPatternAgainHint;
    public String drawPatternAgainTitle;
    public String drawPatternHint;
    public String drawPatternTitle;
    public String editWithAppTitle;
    public String editWithTitle;
    public String enterPatternPrompt;
    public String enterWorkAreaButton;
    public String[] errorDetails = {"VPN error", "Network unreachable", "Server refused the request", "Authentication failed"};
    public String[] errorTexts = {"Success", "Network error", "Server error", "Authentication failed"};
    public String errorTitle = "Error";
    public String errorTitleWithCode = "Error";
    public String exitButton;
    public String externalStoragePrompt;
    public String failureTitle;
    public String finishButton;
    public String forgetPatternButton;
    public String forgotPassword = "Forgot pattern password";
    public String hardwareIdPermissionPrompt;
    public String importButton;
    public String initFailedTitle;
    public String invalidCredentialsMessage;
    public String ipLockedMessage;
    public String justOnceButton;
    public String launchWorkAppButton;
    public String launchWorkAppFailedMessage;
    public String localLockHint = "Draw your pattern to unlock";
    public String lockPageTitle = "Pattern Password";
    public String lockTopButton = "Redraw";
    public String loginButton;
    public String loginFailureTitle;
    public String loginSuccessMessage;
    public String logoutOrSwitchUserButton;
    public String logoutSuccessMessage;
    public String modifyPasswordErrorMessage;
    public String[] modifyPasswordResults;
    public String modifyingPasswordMessage;
    public String mustChangePasswordMessage;
    public String networkErrorMessage;
    public String newPasswordLabel;
    public String noAppsMessage;
    public String noButton;
    public String noSdCardMessage;
    public String notSupportedMessage;
    public String okButton;
    public String openWithAppTitle;
    public String openWithTitle;
    public String otpRequiredMessage;
    public String otpResendErrorMessage;
    public String otpSentMessage;
    public String otpStillValidMessage;
    public String passcodeLabel;
    public String passwordLabel;
    public String[] passwordPolicyErrors;
    public String passwordPolicyHint;
    public String passwordPolicyViolationMessage;
    public String passwordTooShortMessage;
    public String passwordsMismatchMessage;
    public String patternClearedMessage;
    public String patternClearedTitle;
    public String patternForgetLink;
    public String patternForgottenHint;
    public String patternIncorrectMessage;
    public String patternMismatch = "The patterns do not match. Draw again.";
    public String patternPasswordSavedMessage;
    public String patternPasswordTitle;
    public String patternRecorded = "Pattern recorded";
    public String patternSavedMessage;
    public String patternTooShort = "Connect at least 4 dots.";
    public String patternTooShortMessage;
    public String permissionDeniedMessage;
    public java.util.HashMap permissionDescriptions;
    public String permissionLaunchButton;
    public String permissionPrompt;
    public String permissionRequestButton;
    public String permissionTitle;
    public String personalAreaDisallowedMessage;
    public String pleaseWaitTitle;
    public String primaryAuthMissingMessage;
    public String publicAccountSmsMessage;
    public String recordingLoginButton;
    public String reloginButton;
    public String reloginToast = "Session expired, please log in again";
    public String rememberPassword;
    public String resetButton;
    public String retryButton;
    public String selectCertificateTitle;
    public String selectPasswordPrompt;
    public String sendingRequestMessage;
    public String serverVersionErrorMessage;
    public String sessionReconnectingMessage;
    public String sessionTimeoutMessage;
    public String sessionTimeoutTitle;
    public String shareDisallowedMessage;
    public String shareWithAppTitle;
    public String shareWithTitle;
    public String smsBackButton;
    public String smsErrorTitle;
    public String smsOkButton;
    public String smsResendButton;
    public String smsSentPrompt;
    public String smsTitle;
    public String ssoCodeErrorMessage;
    public String ssoCodeLengthMessage;
    public String ssoCodeRequiredMessage;
    public String ssoConfigFailedMessage;
    public String ssoConnectFailedMessage;
    public String ssoExitButton;
    public String ssoOkButton;
    public String ssoRandCodeLabel;
    public String ssoRecordingPrompt;
    public String ssoRecordingTimeoutMessage;
    public String ssoRecordingTitle;
    public String ssoRetryButton;
    public String ssoRetryFailedMessage;
    public String ssoRetryPrompt;
    public String ssoRetryTitle;
    public String ssoRetryingMessage;
    public String ssoRetryingTitle;
    public String ssoServerUnreachableMessage;
    public String ssoStartRecordingMessage;
    public String ssoSubmitButton;
    public String ssoSubmittingMessage;
    public String ssoTitle;
    public String ssoUnknownErrorMessage;
    public String ssoVerificationFailedTitle;
    public String ssoVerificationSuccessMessage;
    public String switchUser = "Logout/Change user";
    public String tipsLabel;
    public String tokenBackButton;
    public String tokenOkButton;
    public String tokenTitle;
    public String tooManyAttemptsMessage;
    public String trialExpiredMessage;
    public String unknownErrorMessage;
    public String useDifferentAppButton;
    public String usernameLabel;
    public String verificationBackButton;
    public String verificationChangeButton;
    public String verificationHint;
    public String verificationLabel;
    public String verificationOkButton;
    public String verificationRequiredMessage;
    public String verificationTitle;
    public String vpnErrorCodePrefix = "VPN error code: ";
    public String workAppLoggedOutMessage;
    public String workAppLoggedOutTitle;
    public String workLockHint = "Draw your work-area pattern";
    public String yesButton;

    public static synchronized void init() {
        if (!initialized) {
            UiStringsInitializer.initStrings();
            current = texts;
            initialized = true;
        }
    }

    public static class Texts {
        static {
            init();
        }

        public static String acceptText = texts.okButton;
        public static String authPassedToast = texts.loginSuccessMessage;
        public static String authorCheckFailed = texts.authCheckFailedMessage;
        public static String authorCode2 = texts.authFrozenMessage;
        public static String authorCodeMinus3 = texts.authParamErrorMessage;
        public static String authorCodeMinus6 = texts.authRandomErrorMessage;
        public static String authorCodeMinus7 = texts.authNetworkErrorMessage;
        public static String authorCodeOther = texts.authUnknownResultMessage;
        public static String authorIsolationUnauthorized = texts.deviceNotAuthorizedMessage;
        public static String authorRankMismatch = texts.authRankTooLowMessage;
        public static String autoLogin = texts.autoLogin;
        public static String backText = texts.backButton;
        public static String cancelImportText = texts.cancelButton;
        public static String cancelText = texts.cancelButton;
        public static String certExistsMessage = texts.certificateExistsMessage;
        public static String certExistsTitle = texts.selectCertificateTitle;
        public static String certTab = texts.certificateLoginTab;
        public static String changingPasswordMessage = texts.modifyingPasswordMessage;
        public static String codeHint = texts.verificationHint;
        public static String codeLabel = texts.verificationLabel;
        public static String confirmPasswordHint = texts.confirmNewPasswordLabel;
        public static String confirmText = texts.okButton;
        public static String connectServerFailed = texts.ssoConnectFailedMessage;
        public static String crashMessage = "The application stopped unexpectedly; a crash log was written.";
        public static String declineText = texts.noButton;
        public static String dialogMessage = texts.tipsLabel;
        public static String dialogTitle = texts.credentialTitle;
        public static String emptyCodeToast = texts.verificationRequiredMessage;
        public static String emptyUsernameMessage = texts.credentialsRequiredMessage;
        public static String errorTitle = texts.failureTitle;
        public static String exitText = texts.exitButton;
        public static String forgotMessage = texts.patternForgottenHint;
        public static String forgotTitle = texts.forgetPatternButton;
        public static String frozenMessageFormat = texts.tooManyAttemptsMessage;
        public static String frozenRemainingFormat = texts.tooManyAttemptsMessage;
        public static String frozenTitle = texts.patternPasswordTitle;
        public static String invalidPatternButton = texts.reloginButton;
        public static String invalidPatternMessage = texts.patternClearedMessage;
        public static String invalidPatternTitle = texts.patternClearedTitle;
        public static String laterText = texts.noButton;
        public static String localHint = texts.drawPatternHint;
        public static String loggingInMessage = texts.connectingMessage;
        public static String login = texts.loginButton;
        public static String loginFailedTitle = texts.loginFailureTitle;
        public static String logoutMessage = texts.disconnectingMessage;
        public static String logoutTitle = texts.pleaseWaitTitle;
        public static String modifyBack = texts.backButton;
        public static String modifyOk = texts.changePasswordOkButton;
        public static String modifyTitle = texts.changePasswordTitle;
        public static String negativeButton = texts.cancelButton;
        public static String newPasswordHint = texts.newPasswordLabel;
        public static String nextPassBack = texts.backButton;
        public static String nextPassOk = texts.okButton;
        public static String nextPassPasswordHint = texts.credentialPasswordLabel;
        public static String nextPassTitle = texts.credentialTitle;
        public static String okLabel = texts.okButton;
        public static String okText = texts.okButton;
        public static String oldPasswordHint = "Old Password";
        public static String overwriteText = texts.okButton;
        public static String password = texts.passwordLabel;
        public static String passwordErrorMessage = texts.mustChangePasswordMessage;
        public static String passwordErrorTitle = texts.changePasswordTitle;
        public static String passwordMismatch = texts.passwordsMismatchMessage;
        public static String passwordTab = texts.accountLoginTab;
        public static String positiveButton = texts.okButton;
        public static String positiveLabel = texts.okButton;
        public static String progressMessage = texts.sendingRequestMessage;
        public static String progressTitle = texts.pleaseWaitTitle;
        public static String promptMessage = texts.selectPasswordPrompt;
        public static String promptTitle = texts.certificatePasswordTitle;
        public static String refreshText = texts.verificationChangeButton;
        public static String regetText = texts.smsResendButton;
        public static String remainingAttemptsFormat = "Password is incorrect. %d attempts remaining";
        public static String rememberPassword = texts.rememberPassword;
        public static String retryMessage = texts.sessionTimeoutMessage;
        public static String retryTitle = texts.sessionTimeoutTitle;
        public static String sessionMessage = texts.sessionTimeoutMessage;
        public static String sessionTitle = texts.sessionTimeoutTitle;
        public static String smsTips = texts.otpRequiredMessage;
        public static String smsTitle = texts.smsTitle;
        public static String ssoInitRequestFailed = texts.ssoConfigFailedMessage;
        public static String ssoInitServerError = texts.ssoServerUnreachableMessage;
        public static String ssoRequestFailed = texts.ssoRetryFailedMessage;
        public static String ssoResultAppNotFound = "Application not found";
        public static String ssoResultAuthFailed = texts.ssoVerificationFailedTitle;
        public static String ssoResultNoResponse = texts.ssoServerUnreachableMessage;
        public static String ssoResultServerError = texts.ssoUnknownErrorMessage;
        public static String ssoResultSuccess = texts.ssoVerificationSuccessMessage;
        public static String ssoResultUnauthorized = texts.ssoCodeErrorMessage;
        public static String startAWorkFailed = texts.launchWorkAppFailedMessage;
        public static String submitText = texts.ssoSubmitButton;
        public static String titleText = texts.verificationTitle;
        public static String userName = texts.usernameLabel;
        public static String usernameRequired = texts.credentialsRequiredMessage;
        public static String verifyButtonText = texts.ssoSubmitButton;
        public static String verifyCodeHint = texts.ssoRandCodeLabel;
        public static String verifyCodeLengthError = texts.ssoCodeLengthMessage;
        public static String workHint = texts.enterPatternPrompt;
        public static String wrongCertPasswordMessage = texts.certificatePasswordInvalidMessage;
    }

    public static class Text {
        static {
            init();
        }

        public static String cancelButton = texts.cancelButton;
        public static String certPasswordError = texts.certificatePasswordInvalidMessage;
        public static String challengePrefix = texts.tipsLabel;
        public static String confirmButton = texts.okButton;
        public static String loginProgressMessage = texts.connectingMessage;
        public static String loginProgressTitle = texts.pleaseWaitTitle;
        public static String overwriteMessage = texts.certificateExistsMessage;
        public static String overwriteTitle = texts.selectCertificateTitle;
        public static String tipsTitle = texts.tipsLabel;
    }

    public static class text {
        static {
            init();
        }

        public static String authDialogTips = texts.tipsLabel;
        public static String back = texts.backButton;
        public static String cancel = texts.cancelButton;
        public static String certCheckBox = texts.rememberPassword;
        public static String certMissing = texts.certificateRequiredMessage;
        public static String certificate = texts.certificateLabel;
        public static String confirm = texts.okButton;
        public static String edit = "Edit";
        public static String login = texts.loginButton;
        public static String next = texts.importButton;
        public static String noCertSelected = texts.certificateRequiredMessage;
        public static String resolverDifferentItemHeader = texts.useDifferentAppButton;
    }

    public static class TextsEnum {
        static {
            init();
        }

        public static String STR_LOGGING_TEXT = texts.connectingMessage;
        public static String STR_PLEASE_WAIT_TITLE = texts.pleaseWaitTitle;
    }
}
