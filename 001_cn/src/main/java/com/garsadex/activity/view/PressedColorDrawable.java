package com.garsadex.activity.view;

public class PressedColorDrawable {
}
