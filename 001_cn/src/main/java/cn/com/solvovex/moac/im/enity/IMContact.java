package cn.com.solvovex.moac.im.enity;

/**
 * A contact of the phone book, with the pinyin of its name for searching by initials.
 */
public class IMContact {
    private String name;
    private String phonenumber;
    private String wholeLetter;
    private String firstLetter;
    private String surname;

    public IMContact(String name, String phonenumber, String wholeLetter, String firstLetter) {
        this.name = name;
        this.phonenumber = phonenumber;
        this.wholeLetter = wholeLetter;
        this.firstLetter = firstLetter;
    }

    public String getName() {
        return name;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public String getWholeLetter() {
        return wholeLetter;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }
}
