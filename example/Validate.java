/*
 * Does the host's part: parses the message file named by the argument, hands one environment to
 * both rules and prints their results.
 */
import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0160;
import at.gv.justiz.erv.fb.validierung.regeln.Rule0171;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class Validate {

    public static void main(final String[] args) throws Exception {
        final Message msg = new Message(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(args[0])));
        final Map<String, Object> env = new HashMap<>();
        for (final Rule rule : new Rule[] {new Rule0160(), new Rule0171()}) {
            rule.setEnv(env);
            System.out.println(rule.validate(msg));
        }
    }
}
