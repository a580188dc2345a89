package wellevia.client;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class ShaderOptionRestTest {

	@Test
	void aRestOptionHasNoValueToChooseOrStep() {
		ShaderOptionRest rest = new ShaderOptionRest("<rest>");
		assertFalse(rest.setValue("on"));
		assertFalse(rest.isValidValue("on"));
		rest.nextValue();
		assertNull(rest.getValue());
	}
}
