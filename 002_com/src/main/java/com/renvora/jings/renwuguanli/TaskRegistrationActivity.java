package com.renvora.jings.renwuguanli;

/**
 * 任务登记界面：即 com.renvora.jings.richangjianguan.TaskRegistrationActivity
 */
public class TaskRegistrationActivity extends com.renvora.jings.richangjianguan.TaskRegistrationActivity {
}
