package com.garsadex.config.signature;

public class SignatureManager {
}
