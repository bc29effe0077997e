package cn.com.solvovex.moac.data.db.model;

import java.io.Serializable;

/**
 * Entity for the user table: the logged-in user as the login returns it, with both tokens.
 * AppDbHelper keeps one row.
 */
public class User implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String userId;
    private String userName;
    private String empno;
    private String password;
    private String avatar;
    private String shortToken;
    private String longToken;
    private String orgnRoot;
    private String dwbh;
    private String dwmc;
    private String departName;
    private String post;
    private String needxgxx;

    public User() {
    }

    /**
     * Argument order matches UserDao.readEntity's column order.
     */
    public User(Long id, String userId, String userName, String empno, String password,
            String avatar, String shortToken, String longToken, String orgnRoot, String dwbh,
            String dwmc, String departName, String post, String needxgxx) {
        this.id = id;
        this.userId = userId;
        this.userName = userName;
        this.empno = empno;
        this.password = password;
        this.avatar = avatar;
        this.shortToken = shortToken;
        this.longToken = longToken;
        this.orgnRoot = orgnRoot;
        this.dwbh = dwbh;
        this.dwmc = dwmc;
        this.departName = departName;
        this.post = post;
        this.needxgxx = needxgxx;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmpno() {
        return empno;
    }

    public void setEmpno(String empno) {
        this.empno = empno;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getShortToken() {
        return shortToken;
    }

    public void setShortToken(String shortToken) {
        this.shortToken = shortToken;
    }

    public String getLongToken() {
        return longToken;
    }

    public void setLongToken(String longToken) {
        this.longToken = longToken;
    }

    public String getOrgnRoot() {
        return orgnRoot;
    }

    public void setOrgnRoot(String orgnRoot) {
        this.orgnRoot = orgnRoot;
    }

    public String getDwbh() {
        return dwbh;
    }

    public void setDwbh(String dwbh) {
        this.dwbh = dwbh;
    }

    public String getDwmc() {
        return dwmc;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getNeedxgxx() {
        return needxgxx;
    }

    public void setNeedxgxx(String needxgxx) {
        this.needxgxx = needxgxx;
    }
}
