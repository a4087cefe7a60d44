// Stand-in for the ad SDK's load error.
package d2;

public class m_2 {

    final String message;

    public m_2(String message) {
        this.message = message;
    }
}
