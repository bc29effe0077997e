package com.renvora.tongxunlu;

/**
 * 选择联系人的界面：即 com.renvora.jings.jianguanshujuchaxun.ContactsActivityNew
 */
public class ContactsActivity extends com.renvora.jings.jianguanshujuchaxun.ContactsActivityNew {
}
