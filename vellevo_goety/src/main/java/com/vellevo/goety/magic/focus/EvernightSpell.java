/*
 * Declares a battle focus spell that only passes false to BattleFocusSpell.
 */
package com.vellevo.goety.magic.focus;

public final class EvernightSpell extends BattleFocusSpell {
    public EvernightSpell() {
        super(false);
    }
}
