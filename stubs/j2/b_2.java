// Stand-in for the ad SDK's initialisation status.
package j2;

public class b_2 {
}
