/*
 * Search model with no members; it only fills the contract's Model type.
 */
package com.xi6666.carWash.view.mvp;

public class CarWashSearchModel implements CarWashSearchContract.Model{


}
