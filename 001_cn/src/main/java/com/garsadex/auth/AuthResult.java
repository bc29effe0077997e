package com.garsadex.auth;

import java.util.ArrayList;

/**
 * 登录认证返回结果
 * 
 */
public class AuthResult {

  // 认证信息
  private ArrayList items;

  // 备注信息
  private String  notes;

  /**
   * 
   * 构造函数
   * 
   * @param items
   *          认证信息
   * @param notes
   *          备注信息
   * 
   */
  public AuthResult(ArrayList items, String notes) {
    // The list is kept by reference, not copied. Later changes to it show through getItems, and
    // null is allowed for both fields.
    super();
    this.items = items;
    this.notes = notes;
  }

  /**
   * 
   * 获取认证信息
   * 
   * @return 认证信息
   * 
   */
  public ArrayList getItems() {
    return items;
  }

  /**
   * 
   * 获取备注信息
   * 
   * @return 备注信息
   * 
   */
  public String getNotes() {
    return notes;
  }

}
