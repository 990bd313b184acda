// Stand-in for the card-layout library (not served): the table's card settings, which the table
// hands on.
package lib.cards.layout.config;

public class CardsConfig {
}
