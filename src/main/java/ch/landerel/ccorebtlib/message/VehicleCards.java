/*
 * Carries the fuel-card flag and, when the vehicle reported accessory states, the card ids, which
 * MessageHandler sets after construction.
 */
package ch.landerel.ccorebtlib.message;

/**
 * Representation of the accessories contained in the vehicle (ex: fuel cards)
 */
public class VehicleCards {

	public boolean hasFuelCards;
	public String[] cardIds;

	public VehicleCards(boolean hasFuelCards) {
		this.hasFuelCards = hasFuelCards;

		// Stays null unless a caller sets it afterwards.
		cardIds = null;
	}

	public boolean hasFuelCards() {
		return hasFuelCards;
	}

	public String[] getCardIds() {
		return cardIds;
	}

	@Override
	public String toString() {
		// Card ids are left out of the text.
		return "VehicleCards{" +
				"hasFuelCards=" + hasFuelCards +
				'}';
	}

}
