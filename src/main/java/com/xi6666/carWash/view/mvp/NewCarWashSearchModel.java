/*
 * Model with no members; it only fills the contract's Model type.
 */
package com.xi6666.carWash.view.mvp;

public class NewCarWashSearchModel implements NewCarWashSearchContract.Model{


}
