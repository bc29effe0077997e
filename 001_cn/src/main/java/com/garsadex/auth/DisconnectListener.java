package com.garsadex.auth;

public class DisconnectListener {
}
