/*
 * Immutable text wrapper; toString prints it inside angle brackets.
 */
package unnamed;

public final class Tag {
  public final String text;

  public Tag(String text) {
    this.text = text;
  }

  @Override
  public String toString() {
    return "<" + text + ">";
  }
}
