package cn.com.solvovex.moac.service.model;

/**
 * Empty marker event; its type is its only information.
 */
public class TokenInvalidEvent {
}
