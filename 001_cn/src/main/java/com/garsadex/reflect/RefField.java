package com.garsadex.reflect;

public class RefField {
}
