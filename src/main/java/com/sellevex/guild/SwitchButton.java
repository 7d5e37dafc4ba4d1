package com.sellevex.guild;

/**
 * Has no fields or methods, so instances carry no state.
 */
public class SwitchButton {

}
