package com.xi6666.eventbus;

/**
 * Posted by AddOilChoiceMoneyDialog with the recharge amount the user chose ("0" when the dialog
 * is left without one); the recharge screens read it through getMoney().
 */
public class AddOilChangeMoneyEvent {

    private String money;

    public AddOilChangeMoneyEvent(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }
}
