/*
 * Fills the shared UiStrings.texts object with English display text. This covers the login,
 * waiting, error, certificate, verification, OTP, token, pattern-password, session, SSO,
 * permission, hardware-check, app-chooser, password-change and initialization screens. Everything
 * happens in one static method with no inputs and no checks. Each call overwrites every field and
 * replaces the permission map and both message arrays with new instances. Several button fields
 * copy another field's current value, so the order of assignments matters. Many strings keep
 * format placeholders for the displaying code to fill, and one count is formatted here.
 */
package com.garsadex.ssl.vpn.common;

import android.Manifest;

import java.util.HashMap;

public class UiStringsInitializer {

    /**
     * Fields read before this runs do not hold these values. Each assignment copies a reference,
     * so an alias such as certificateBackButton takes backButton's text as it is at that moment
     * and does not follow later changes to backButton. The two arrays near the end are read by
     * position: modifyPasswordResults has 15 entries, indices 0 to 14, and passwordPolicyErrors
     * has 10, indices 0 to 9. Inserting or removing an entry shifts the meaning of every later
     * index.
     */
    public static void initStrings() {
        // # 用户名密码登录界面:
        UiStrings.texts.accountLoginTab = "Account"; // 账号登录
        // The two login-mode tab labels are separate fields from certificateLabel and
        // certificatePasswordLabel further down, even where the text matches.
        UiStrings.texts.certificateLoginTab = "Certificate"; // 证书登录
        UiStrings.texts.usernameLabel = "Username"; // 用户名
        UiStrings.texts.passwordLabel = "Password"; // 密码
        UiStrings.texts.verificationLabel = "Verification"; // 验证码
        UiStrings.texts.loginButton = "Log In"; // 登录
        // Label for the login that starts recording mode; ssoRecordingTitle and ssoRecordingPrompt
        // below hold the related dialog text.
        UiStrings.texts.recordingLoginButton = "Log in in recording mode"; // SSO
        // 参数缺失启动录制
        UiStrings.texts.rememberPassword = "Remember me"; // 记住密码
        UiStrings.texts.autoLogin = "Auto login"; // 自动登录

        // # 等待页
        UiStrings.texts.pleaseWaitTitle = "Please Wait"; // 请稍候
        // Progress messages end with an ellipsis and no trailing space. Most error messages below
        // end with a space after the period, and that space is part of the stored value.
        UiStrings.texts.connectingMessage = "Connecting..."; // 正在登录
        UiStrings.texts.creatingTunnelMessage = "Creating VPN tunnel..."; // 安全隧道创建中
        UiStrings.texts.disconnectingMessage = "Disconnecting..."; // 正在注销

        // # 错误对话框
        UiStrings.texts.failureTitle = "Failure"; // 错误
        UiStrings.texts.cannotConnectMessage = "Unable to connect to server. Please check network connect or the VPN address. "; // 无法连接到服务器，请检查网络连接或VPN地址是否正确。
        UiStrings.texts.loginFailureTitle = "Login Failure"; // 登录失败
        UiStrings.texts.unknownErrorMessage = "Error is unknown. "; // 未知错误
        UiStrings.texts.networkErrorMessage = "Please check network connection. "; // 网络异常。
        UiStrings.texts.notSupportedMessage = "This is not supported. "; // this constant is not supported
        // okButton, backButton, cancelButton and finishButton assigned here are the sources that
        // alias fields copy later, so these lines must stay ahead of those copies.
        UiStrings.texts.retryButton = "Try Again"; // 重试
        UiStrings.texts.backButton = "Back"; // 返回
        UiStrings.texts.exitButton = "Exit"; // 退出
        UiStrings.texts.okButton = "OK"; // 确定
        UiStrings.texts.cancelButton = "Cancel"; // 取消

        // # 主界面
        UiStrings.texts.finishButton = "Finish"; // 退出
        UiStrings.texts.mustChangePasswordMessage = "Password must be changed now!"; // 用户密码获取失败，进入修改密码界面。
        UiStrings.texts.loginSuccessMessage = "Login successful! "; // 登录成功！
        UiStrings.texts.logoutSuccessMessage = "Logout successful! "; // 成功注销！

        // # 证书登录界面
        UiStrings.texts.credentialsRequiredMessage = "Username or password is required."; // 用户名密码不能为空。
        UiStrings.texts.noSdCardMessage = "Failed to import certificate, for SD card is not found. "; // 证书导入失败，SD卡未安装。
        UiStrings.texts.certificateRequiredMessage = "Certificate is required. "; // 客户端证书不能为空。
        // Phrased as a yes/no question; the answer buttons are separate fields.
        UiStrings.texts.certificateExistsMessage = "It already exists. Do you want to replace the existing one? "; // 证书已经存在，是否覆盖？
        UiStrings.texts.certificatePasswordInvalidMessage = "Certificate password is invalid. "; // 证书口令错误。
        UiStrings.texts.certificatePasswordRequiredMessage = "Certificate password is required. "; // 证书口令不能为空。
    
        // # 证书导入对话框
        UiStrings.texts.selectCertificateTitle = "Select Certificate"; // 选择证书
        UiStrings.texts.importButton = "Import"; // 导入
        // Copies finishButton and backButton as they stand now; reassigning either of those
        // afterwards leaves these copies unchanged.
        UiStrings.texts.certificateFinishButton = UiStrings.texts.finishButton; // 退出
        UiStrings.texts.certificateBackButton = UiStrings.texts.backButton; // 返回

        // # 证书导入对话框
        UiStrings.texts.certificatePasswordTitle = "Password"; // 密码
        // Takes backButton, okButton and cancelButton as already assigned above, in the same way
        // as the certificate dialog copies.
        UiStrings.texts.certificatePasswordBackButton = UiStrings.texts.backButton; // 返回
        UiStrings.texts.certificatePasswordOkButton = UiStrings.texts.okButton; // 确定
        UiStrings.texts.certificatePasswordCancelButton = UiStrings.texts.cancelButton; // 取消

        UiStrings.texts.certificatePasswordLabel = "Password"; // 密码
        UiStrings.texts.selectPasswordPrompt = "Please select a password."; // 请输入证书的口令。
        UiStrings.texts.certificateLabel = "Certificate"; // 证书
        UiStrings.texts.certificatePasswordPrompt = "Password: "; // 口令:

        // # 认证码对话框
        UiStrings.texts.verificationTitle = "Verification"; // 验证码
        UiStrings.texts.verificationOkButton = "OK"; // 确定
        UiStrings.texts.verificationBackButton = "Back"; // 返回
        UiStrings.texts.verificationHint = "Type the text you see in picture"; // 请根据图片输入文字
        UiStrings.texts.verificationChangeButton = "Change"; // 更换
        UiStrings.texts.verificationRequiredMessage = "Word is required."; // 文字为空。
        UiStrings.texts.invalidCredentialsMessage = "Username or password is invalid. "; // 用户名或密码错误。
        UiStrings.texts.trialExpiredMessage = "Trial period for the application has expired!"; // 当前应用已过试用期。

        // # OTP对话框
        UiStrings.texts.smsTitle = "SMS"; // 短信
        // %s is a format placeholder the displaying code must fill; for example,
        // String.format(smsSentPrompt, value) produces "OTP was sent to value. Type: ".
        UiStrings.texts.smsSentPrompt = "OTP was sent to %s. Type: "; // 短信验证码已发送至 %s。请输入新的短信验证码:
        UiStrings.texts.smsResendButton = "Send Again"; // 重发
        // Alias copies of backButton and okButton, which are already set at this point.
        UiStrings.texts.smsBackButton = UiStrings.texts.backButton; // 返回
        UiStrings.texts.smsOkButton = UiStrings.texts.okButton; // 确定
        UiStrings.texts.smsErrorTitle = "Error"; // 错误
        UiStrings.texts.otpRequiredMessage = "OTP is required. "; // OTP不能为空。
        UiStrings.texts.sendingRequestMessage = "Sending request..."; // 正在发送请求...
        // Uses the same %s placeholder as smsSentPrompt, without the trailing input prompt.
        UiStrings.texts.otpSentMessage = "OTP was sent to %s"; // OTP已发送至%S。
        UiStrings.texts.primaryAuthMissingMessage = "Primary authentication is not performed yet. Please log in again. "; // 当前用户没有经过初级认证，请重新登录。
        UiStrings.texts.otpResendErrorMessage = "Error sending OTP again"; // 重发OTP出错
        // accountLockedMessage and ipLockedMessage differ only in what is locked, and both end
        // with a space.
        UiStrings.texts.accountLockedMessage = "You are trying brute-force login. Account is locked. "; // 检测到暴力破解尝试登录，已锁定当前账号。
        UiStrings.texts.ipLockedMessage = "You are trying brute-force login. IP address is locked. "; // 检测到暴力破解尝试登录，已锁定当前IP。
        UiStrings.texts.connectionErrorMessage = "Network connection error"; // 与AC的连接异常
        UiStrings.texts.otpStillValidMessage = "The previous OTP is still valid. "; // 上一次下发的短信验证码未过期。
        UiStrings.texts.publicAccountSmsMessage = "This is not suitable for public account. "; // 该账号无法用于发送短信。

        // # 警告对话框
        UiStrings.texts.tokenTitle = "Token"; // 动态令牌
        UiStrings.texts.tokenBackButton = UiStrings.texts.backButton; // 返回
        UiStrings.texts.tokenOkButton = UiStrings.texts.okButton; // 确定
        UiStrings.texts.passcodeLabel = "Passcode: "; // 密 码：
        UiStrings.texts.challengeTitle = "CHAP"; // 挑战口令

        // # 提示信息对话框
        UiStrings.texts.tipsLabel = "Tips: "; // 提示:

        // # 手势密码
        UiStrings.texts.credentialTitle = "Credential"; // 凭证
        UiStrings.texts.credentialPasswordLabel = "Password"; // 密码
        UiStrings.texts.patternPasswordTitle = "Pattern Password"; // 手势密码
        UiStrings.texts.drawPatternTitle = "Draw Pattern"; // 请设置手势密码
        UiStrings.texts.drawPatternHint = "Leave the screen when you finish drawing"; // 请绘制图案，手指离开界面，完成操作。
        // The count 4 is literal text; nothing here ties it to the minimum that the pattern code
        // enforces.
        UiStrings.texts.patternTooShortMessage = "At least 4 dots must be connected."; // 至少连接4个点。
        UiStrings.texts.patternSavedMessage = "The pattern is saved. "; // 手势密码已设置。
        UiStrings.texts.resetButton = "Reset"; // 重置
        UiStrings.texts.drawPatternAgainHint = "It must be the same with the pattern you drawn just now."; // 为防止输入错误，请再次绘制图案，手指离开界面，完成操作。
        UiStrings.texts.drawPatternAgainTitle = "Draw pattern again"; // 再次设置手势密码
        // %s takes the remaining attempt count and accepts any argument type, unlike the %d
        // strings further down.
        UiStrings.texts.patternIncorrectMessage = "Password is incorrect. %s attempts remaining"; // 密码有误，您还有N次绘图机会
        UiStrings.texts.forgetPatternButton = "Forget password"; // 忘记手势密码
        UiStrings.texts.logoutOrSwitchUserButton = "Logout/Change user"; // 注销/切换用户

        // # 手势输入界面自动登录和提示
        UiStrings.texts.patternPasswordSavedMessage = "The pattern password is saved. "; // 手势密码已设置。
        // Copies forgetPatternButton, so the link and the button show the same text unless one of
        // them is reassigned later.
        UiStrings.texts.patternForgetLink = UiStrings.texts.forgetPatternButton; // 忘记手势密码
        UiStrings.texts.patternForgottenHint = "If pattern password is forgotten, re-login is required."; // 如果忘记手势密码，请重新登录。
        UiStrings.texts.patternClearedTitle = "Pattern Password Cleared"; // 手势密码已清除
        UiStrings.texts.patternClearedMessage = "Log in again to set pattern password. "; // 请重新登录设置手势密码
        UiStrings.texts.reloginButton = "Re-Login"; // 重新登录

        // # 注销提示会话超时
        UiStrings.texts.sessionTimeoutTitle = "Session Times Out"; // session会话超时
        UiStrings.texts.sessionTimeoutMessage = "Session times out. Please log in again. "; // session会话超时，请重新登录。
        UiStrings.texts.sessionReconnectingMessage = "Session has expired. Reconnecting, please wait..."; // session会话已超时，正在重新连接中，请稍等。

        // # 预登陆提示信息对话框
        UiStrings.texts.checkingNetworkMessage = "Checking network environment..."; // 检测网络环境中，请稍候

        // # SSO 录制启动对话框
        UiStrings.texts.ssoRecordingTitle = "SSO Recording"; // SSO录制
        UiStrings.texts.ssoRecordingPrompt = "Start sso recording now?"; // 是否立即进入录制?

        // # ssoHandler错误
        UiStrings.texts.yesButton = "Yes"; // 是
        UiStrings.texts.noButton = "No"; // 否
        UiStrings.texts.ssoConfigFailedMessage = "Fail to initialize SSO config, unable to start recording mode"; // 未配置SSO信息，不能启动录制

        // # ssoWebview 错误对话框
        UiStrings.texts.ssoCodeRequiredMessage = "Verification code is required"; // 未输入验证码
        UiStrings.texts.ssoOkButton = "OK"; // 确定
        UiStrings.texts.ssoExitButton = "Exit"; // 退出

        // # SSO
        UiStrings.texts.ssoTitle = "SSO"; // sso
        UiStrings.texts.ssoSubmittingMessage = "Submiting verification code..."; // 正在提交验证码
        // Formatted once with 4, so the stored text is "Verification code should contain 4 digits,
        // please enter a valid one!" and has no placeholder left; changing the length means
        // changing this argument.
        UiStrings.texts.ssoCodeLengthMessage = String.format(
                "Verification code should contain %d digits, please enter a valid one!", 4); // 验证码错误，请输入%d位有效验证码!
        // ssoConnectFailedMessage, ssoRetryFailedMessage and ssoServerUnreachableMessage hold the
        // same text in three fields that can be edited independently.
        UiStrings.texts.ssoConnectFailedMessage = "Unable to connect to server!"; // 无法连接到服务器
        UiStrings.texts.ssoVerificationFailedTitle = "Verification Failure"; // 验证失败
        // ssoTitle, ssoRetryTitle and ssoRetryingTitle all read "SSO" as separate fields.
        UiStrings.texts.ssoRetryTitle = "SSO"; // SSO
        UiStrings.texts.ssoRetryPrompt = "Unable to connect to server, do you want to try again?"; // 无法连接到服务器，是否重新测试
        UiStrings.texts.ssoRetryButton = "Try Again"; // 重试
        UiStrings.texts.ssoRetryingTitle = "SSO"; // sso
        UiStrings.texts.ssoRetryingMessage = "Retrying..."; // 重试中……
        UiStrings.texts.ssoRetryFailedMessage = "Unable to connect to server!"; // 无法连接到服务器
        UiStrings.texts.ssoVerificationSuccessMessage = "Verification Success."; // 验证成功
        UiStrings.texts.ssoCodeErrorMessage = "Verification Code Error."; // 验证码有错
        UiStrings.texts.ssoStartRecordingMessage = "Unable to connect to server, please start recording."; // 无法连接到服务器，请先录制
        UiStrings.texts.ssoRecordingTimeoutMessage = "Recording timed out! Please restart recording!"; // 录制超时,请重新开启录制
        UiStrings.texts.ssoUnknownErrorMessage = "Unknown Error."; // 出现未知错误
        UiStrings.texts.ssoServerUnreachableMessage = "Unable to connect to server!"; // 无法连接到服务器
        UiStrings.texts.ssoSubmitButton = "Submit"; // 提交
        UiStrings.texts.ssoRandCodeLabel = "Randcode"; // 验证码

        // # 请求系统权限
        UiStrings.texts.permissionTitle = "Require Permission"; // 需要权限
        // %s takes a name that is shown before the permission list.
        UiStrings.texts.permissionPrompt = "%s need following permissions:"; // %s
        // 需要以下权限:
        UiStrings.texts.permissionRequestButton = "Request"; // 请求权限
        UiStrings.texts.permissionDeniedMessage = "Request permissions failed, can not start application\uff0cplease launch permissions page to grant them"; // 请求权限失败，程序无法运行，请通过应用权限管理界面添加权限。
        UiStrings.texts.permissionLaunchButton = "Launch"; // 启动

        // # 启动面板展示权限
        UiStrings.texts.hardwareIdPermissionPrompt = "Hardware Id Authentication need following permissions:"; // 硬件ID认证需要以下权限:

        // # 向AC发送的信息向量中的权限列表和权限说明
        UiStrings.texts.permissionDescriptions = new HashMap();
        // The map is keyed by the Android permission name strings, so a lookup for any permission
        // other than these two returns null.
        UiStrings.texts.permissionDescriptions.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "Access External Storage"); // 访问外部存储器
        UiStrings.texts.permissionDescriptions.put(Manifest.permission.READ_PHONE_STATE, "Read Device Identifier"); // 读取设备识别码（IMEI等）

        // # 等保相关 -- 硬件认证错误消息
        UiStrings.texts.authCheckFailedMessage = "you authorization check failed, you account will be force lagout"; // 客户端权限校验失败
        UiStrings.texts.authFrozenMessage = "you authorization is freize, you account will be force lagout"; // 本SESSION已经被冻结
        UiStrings.texts.authUnknownResultMessage = "you authorization check result unkonw, you account will be force lagout"; // 客户端权限校验未知失败
        UiStrings.texts.authParamErrorMessage = "you authorization check para error, you account will be force lagout"; // 客户端权限校验参数错误(业务错误，非随机通道原因)
        UiStrings.texts.authRankTooLowMessage = "you connect device need more high authorization rank,  you account will be force lagout"; // 本sessiondevice权限校验等级不足
        UiStrings.texts.authIllegalResultMessage = "you authorization check reslut is illegal, you account will be force lagout"; // 权限校验结果非法
        UiStrings.texts.deviceNotAuthorizedMessage = "you device is not authorizationed, you account will be force lagout"; // 本SESSION对应的设备尚未进行临时id生成
        UiStrings.texts.authRandomErrorMessage = "you authorization check random error, you account will be force lagout"; // 权限校验随机序列相关错误
        UiStrings.texts.authNetworkErrorMessage = "author check net error\uff0cbut server can connect, you account will be force lagout"; // 硬件认证链路出现错误
        UiStrings.texts.serverVersionErrorMessage = "An error occurred, please contact administrator. Exiting..."; // ac 版本信息异常

        // Each plain title has a %s variant for when an app name is known; for example,
        // openWithAppTitle formatted with a name gives "Open with " followed by that name.
        UiStrings.texts.completeActionTitle = "Complete action using"; // 完成操作使用
        UiStrings.texts.completeActionWithTitle = "Complete action using %s";// 完成操作使用%s
        UiStrings.texts.openWithTitle = "Open with"; // 打开方式
        UiStrings.texts.openWithAppTitle = "Open with %s";// 打开方式%s
        UiStrings.texts.editWithTitle = "Edit with"; // 编辑方式
        UiStrings.texts.editWithAppTitle = "Edit with %s"; // 编辑方式%s
        UiStrings.texts.shareWithTitle = "Share with"; // 共享方式
        UiStrings.texts.shareWithAppTitle = "Share with %s"; // 共享方式%s
        UiStrings.texts.noAppsMessage = "No apps can perform this action."; // 无程序可执行此操作
        UiStrings.texts.chooseActionTitle = "Choose an action"; // 选择一个操作
        UiStrings.texts.justOnceButton = "Just once"; // 仅此一次
        UiStrings.texts.alwaysButton = "Always"; // 始终
        UiStrings.texts.useDifferentAppButton = "Use a different app"; // 使用其他应用
        UiStrings.texts.shareDisallowedMessage = "Disallow share to secure application ";
        UiStrings.texts.chooseApplicationTitle = "Choose an application";

        // The work app's name is literal text inside each of these four strings, so renaming it
        // means editing all four.
        UiStrings.texts.workAppLoggedOutTitle = "aWork Loggedout"; // 办公账号未登录
        UiStrings.texts.workAppLoggedOutMessage = "aWork loggedout, please launch aWork and do authorization"; // aWork办公应用未登录，请打开aWork完成登录
        UiStrings.texts.launchWorkAppButton = "Launch aWork"; // 启动aWork
        UiStrings.texts.launchWorkAppFailedMessage = "Cannot launch aWork, please check whether aWork installed correcttly"; // 无法启动aWork，请检查aWork是否被正确安装

        // # 手势密码超过尝试次数
        UiStrings.texts.tooManyAttemptsMessage = "Too many attempts. Try again after %d minutes."; // 尝试次数超过上限，请%s分钟之后再试
        // Uses %d, like tooManyAttemptsMessage above, so the argument must be an integer type; a
        // String argument makes String.format throw IllegalFormatConversionException.
        UiStrings.texts.accountLockedAttemptsMessage = "Account locked due to too many attempts. Click \"Forgot pattern password\" to set it again or try after %d minutes"; // 尝试次数超过上限，账户已被锁定，可点击“忘记手势密码”重新设置手势密码，或%s分钟之后再试

        UiStrings.texts.areaErrorTitle = "Error"; // 错误
        UiStrings.texts.personalAreaDisallowedMessage = "NOT allow use secure application int personal area."; // 个人区禁止使用安全区办公应用。

        // # wap 登录
        UiStrings.texts.enterWorkAreaButton = "Enter work area"; // 进入工作区
        UiStrings.texts.enterPatternPrompt = "Please enter pattern"; // 请输入手势密码

        // # 修改密码初级界面
        UiStrings.texts.changePasswordTitle = "Change Password"; // 修改密码

        UiStrings.texts.newPasswordLabel = "New Password"; // 新密码：
        UiStrings.texts.confirmNewPasswordLabel = "Confrim New Password"; // 确认新密码：

        // Another literal "OK" that is independent of okButton.
        UiStrings.texts.changePasswordOkButton = "OK"; // 确定
        UiStrings.texts.modifyingPasswordMessage = "Modifying Password..."; // 正在修改密码...
        UiStrings.texts.modifyPasswordErrorMessage = "Modify password request error"; // 修改密码请求出错。
        // Ends with a colon and a space; the policy list itself is not part of this string.
        UiStrings.texts.passwordPolicyViolationMessage = "The password does not comply with the following password security options: "; // 输入的新密码不符合密码安全策略：

        // 两次输入的新密码不一致时的提示
        UiStrings.texts.passwordsMismatchMessage = "Two new passwords not match each other"; // 两次输入的新密码不一致！
        // Ends without a number or placeholder, so this string alone does not state the minimum
        // length.
        UiStrings.texts.passwordTooShortMessage = "The length of password cannot be less than"; // 密码长度不能小于

        // passwordPolicyHint and passwordPolicyViolationMessage differ in wording, but both stop
        // before the list of policy options.
        UiStrings.texts.passwordPolicyHint = "The password need comply with the following password security options:"; // 密码需符合以下安全策略：

        // # 修改密码相关 -- 与AC交互的信息：
        UiStrings.texts.modifyPasswordResults = new String[] {/* 0 */
        "Save changes successfully",/* 1 */
        "Session timed out",/* 2 */
        "You have not passed SMS authentication and cannot modify mobile number",/* 3 */
        "Failed to obtain user information",/* 4 */
        "The current password is invalid. Please enter again",/* 5 */
        "Failed to modify user information, likely because server is busy",/* 6 */
        "You have not passed local password based authentication and cannot modify password",/* 7 */
        "Password is too short",/* 8 */
        "Password must not contain username",/* 9 */
        "Password must contain digit",/* 10 */
        "Password must contain letter",/* 11 */
        "Password must contain special character",/* 12 */
        "New password must be different from the current password",/* 13 */
        "You have no permission to modify password. Please contact the admin",/* 14 */
        "You have no permission to modify user description. Please contact the admin"
        };

        // # AC端返回的密码类型错误时改为IP本地化语言的显示内容
        UiStrings.texts.passwordPolicyErrors = new String[] {
        /* 0 */"Password_length_illegal",
        /* 1 */"Password has expired",
        /* 2 */"", // 密码安全策略禁止登录
        /* 3 */"Password must not contain username",
        /* 4 */"Initial password must be changed on first login",
        /* 5 */"", // 本地用户名或密码错误
        /* 6 */"Password must contain digit",
        /* 7 */"Password must contain letter",
        /* 8 */"Password must contain special character",
        /* 9 */"New password must be different from the current password" };

        // These last fields are assigned after the two arrays. Array entries are identified only
        // by position, so their order must be kept. passwordPolicyErrors entries 2 and 5 carry no
        // English text but still hold their slots so that later indices stay aligned.
        UiStrings.texts.initFailedTitle = "Initialization Failed";
        UiStrings.texts.externalStoragePrompt = "Please confirm whether this app can access external storage";
        UiStrings.texts.confirmPermissionsTitle = "Confirm Permissions";
    }
}
