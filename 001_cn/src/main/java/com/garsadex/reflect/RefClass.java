package com.garsadex.reflect;

public class RefClass {
}
