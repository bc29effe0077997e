/*
 * Mutable event pairing a count with the id of the badge it applies to.
 */
package cn.com.solvovex.moac.service.model;

public class BadgeUpdateEvent {
    int number;
    String badgeId;

    /**
     * The id argument is stored as badgeId.
     */
    public BadgeUpdateEvent(int number, String id) {
        this.number = number;
        this.badgeId = id;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getBadgeId() {
        return badgeId;
    }

    public void setBadgeId(String badgeId) {
        this.badgeId = badgeId;
    }
}
