package nl.quarara.matching.language;

import java.util.ArrayList;

/**
 * The parameters of a message, in order; each is a Token that gives its text when shown.
 */
public class TokenList extends ArrayList<Token>
{
    private static final long serialVersionUID = 1L;

    public void addNonTranslatable(Object object)
    {
        add(new NonTranslatableToken(object));
    }
}
